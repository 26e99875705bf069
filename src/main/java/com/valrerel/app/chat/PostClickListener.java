/*
 * When a post card is tapped, opens the bound message's PostUrl through LinkRouter with the "tq"
 * type; does nothing while the holder has no message.
 */
package com.valrerel.app.chat;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class PostClickListener implements View.OnClickListener {
    final MessageItemHolder holder;

    PostClickListener(MessageItemHolder itemHolder) {
        holder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.message != null)
            LinkRouter.openTypedLink(holder.context, "tq", holder.message.PostUrl);
    }
}
