/*
 * Opens the profile of a reply's author when the avatar is tapped.
 */
package com.jalnorix.coc.app.demoneed;

import android.view.View;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Replay;

class AvatarClickListener implements View.OnClickListener {
    final ReplyViewHolder holder;
    final Replay reply;

    AvatarClickListener(ReplyViewHolder holder, Replay data) {
        this.holder = holder;
        reply = data;
    }

    @Override
    public void onClick(View v) {
        if (Globals.isLoggedIn && Globals.userInfo != null) {
            // Only when logged in with user info loaded does a self-authored reply open id 0; in
            // all other cases the author's Id is used.
            if (reply.IsSelf) {
                UrlRouter.startUserInfoActivity(holder.context, 0);
            } else {
                UrlRouter.startUserInfoActivity(holder.context, reply.Author.Id);
            }
        } else {
            UrlRouter.startUserInfoActivity(holder.context, reply.Author.Id);
        }
    }
}
