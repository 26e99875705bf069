/*
 * Forwards a click on a reply's level icon to replyListener with the reply's position and the
 * reply, passing null where a sub-comment would go.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;

import com.jalnorix.bbs.db.entity.Replay;

class ReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int position;
    final Replay replay;

    ReplyClickListener(CommentAdapter adapter, int position, Replay replay) {
        this.adapter = adapter;
        this.position = position;
        this.replay = replay;
    }

    @Override
    public void onClick(View v) {
        adapter.replyListener.onReplyAction(position, v, replay, null);
    }
}
