/*
 * Long-pressing an avatar inserts "@" plus the sender's nickname at the cursor of the adapter's
 * reply box. Returning true consumes the long press.
 */
package com.valrerel.app.chat;

import android.view.View;

class MentionLongClickListener implements View.OnLongClickListener {
    final MessageItemHolder holder;

    MentionLongClickListener(MessageItemHolder itemHolder) {
        holder = itemHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (holder.message != null)
            holder.adapter.replyEditText.getText().insert(holder.adapter.replyEditText.getSelectionStart(), "@" + holder.message.NicknameX);
        return true;
    }
}
