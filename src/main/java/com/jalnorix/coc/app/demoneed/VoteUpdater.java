/*
 * Receives an agree response for one reply row and applies it to the data and the visible views.
 */
package com.jalnorix.coc.app.demoneed;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.response.AgreeResponse;
import com.jalnorix.bbs.ui.VoteCallback;
import com.jalnorix.coc.app.R;

class VoteUpdater implements VoteCallback {
    final ReplyAdapter adapter;
    int position;
    ImageView voteIcon;
    TextView voteCount;

    public VoteUpdater(ReplyAdapter replyAdapter, int position, ImageView voteIcon, TextView voteCount) {
        adapter = replyAdapter;
        this.position = position;
        this.voteIcon = voteIcon;
        this.voteCount = voteCount;
    }

    @Override
    public void onResult(AgreeResponse entity) {
        // A null response means the request failed, so only a tip is shown.
        if (entity == null) {
            UrlRouter.showTip(adapter.context, "操作失败");
        } else if (entity.Ok) {
            // The model is updated too, so the row keeps the new state when it is bound again.
            // When Ok is false nothing changes, and the icon keeps what AgreeClickListener set
            // before the request.
            adapter.replies.get(position).UserVoteGood = entity.Result.UserVoteGood;
            adapter.replies.get(position).VoteGoodCount = entity.Result.VoteGoodCount;
            voteIcon.setBackgroundResource(entity.Result.UserVoteGood ? R.drawable.agreed : R.drawable.agree);
            voteCount.setText("" + entity.Result.VoteGoodCount);
        }
    }
}
