/*
 * Forwards a tap on a sub-comment row to the adapter's replyListener, passing the row position,
 * the tapped view, the parent reply and the comment at that position. Nothing is sent when the
 * reply has no comments.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.bbs.db.entity.Replay;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentAdapter adapter;
    final Replay replay;

    CommentItemClickListener(CommentAdapter adapter, Replay replay) {
        this.adapter = adapter;
        this.replay = replay;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position indexes replay.Comments directly, so the nested list must show exactly those
        // comments in order.
        if (replay.Comments != null && replay.Comments.size() > 0)
            adapter.replyListener.onReplyAction(position, view, replay, replay.Comments.get(position));
    }
}
