/*
 * Handles the forum-info response to a publish tap by storing it on the activity, then sending
 * logged-out users to login. Otherwise it opens ForumPublishActivity with the user status, post
 * type and forum id. It also registers, at most once per activity, a receiver for the
 * publish-success broadcast that reloads the first page.
 */
package com.jalnorix.coc.app.find.photo;

import android.content.Intent;
import android.os.Bundle;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoResponse;
import com.jalnorix.bbs.ui.ForumPublishActivity;

class PublishResponseListener implements ResultCallback<ForumInfoResponse> {

    final PlayerHomePublishListener publishClickListener;

    PublishResponseListener(PlayerHomePublishListener publishClickListener) {
        this.publishClickListener = publishClickListener;
    }

    @Override
    public void onResult(ForumInfoResponse response) {
        // The response is stored before the null check, so a null response also replaces the
        // activity's previous forumInfo.
        publishClickListener.activity.forumInfo = response;

        // A null response ends the flow here, with no toast and no screen opened.
        if (publishClickListener.activity.forumInfo != null) {
            // 用户未登录时
            if (!Globals.isLoggedIn) {
                UrlRouter.showToast(publishClickListener.activity.context, "请先登录后再发帖");
                UrlRouter.openLoginWithoutJump(publishClickListener.activity.context);
                return;
            }

            Intent intent = new Intent(publishClickListener.activity.context,
                    ForumPublishActivity.class);
            Bundle bd = new Bundle();
            if (publishClickListener.activity.forumInfo != null) {
                bd.putSerializable("data", publishClickListener.activity.forumInfo.UserStatus);
            }
            intent.putExtra("mPostType", "玩家爆照");
            intent.putExtra("id", publishClickListener.activity.forumId);
            intent.putExtras(bd);
            publishClickListener.activity.context.startActivity(intent);

            // 按发帖成功广播，刷新数据
            if (publishClickListener.activity.publishSuccessReceiver == null) {
                // The null check keeps repeated publishes from registering a second receiver, and
                // the stored reference is what onDestroy unregisters.
                publishClickListener.activity.publishSuccessReceiver = UrlRouter.registerReceiver(
                        publishClickListener.activity.context, "com.jalnorix.bbs.action.PublishSuccess", new PublishSuccessReceiver(this));
            }

        }
    }
}
