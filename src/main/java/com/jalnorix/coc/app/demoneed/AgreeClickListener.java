/*
 * Handles a tap on a reply's agree icon. Logged-out users are sent to login. Otherwise the icon is
 * flipped at once and the request is sent through the adapter's shared PostAgreeRequest. agreed is
 * the state captured when the row was bound: true shows the plain icon and sends "0", false shows
 * the agreed icon and sends "1".
 */
package com.jalnorix.coc.app.demoneed;

import android.view.View;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.api.PostAgreeRequest;
import com.jalnorix.bbs.ui.VoteCallback;
import com.jalnorix.coc.app.R;

class AgreeClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;
    final boolean agreed;
    final String replyId;
    final VoteCallback callback;

    AgreeClickListener(ReplyAdapter adapter, boolean agreed, String replyId, VoteCallback agreeCallback) {
        this.adapter = adapter;
        this.agreed = agreed;
        this.replyId = replyId;
        this.callback = agreeCallback;
    }

    @Override
    public void onClick(View v) {
        // 1. 检测用户是否登录
        if (!Globals.isLoggedIn) {
            // Nothing is sent and the icon is left unchanged.
            UrlRouter.startLoginActivity(adapter.context);
        } else {
            // The request object is created on the first tap and then reused by every row of this
            // adapter.
            if (adapter.agreeApi == null) {
                adapter.agreeApi = new PostAgreeRequest(adapter.context);
            }
            // 赞同
            v.setBackgroundResource(agreed ? R.drawable.agree : R.drawable.agreed);
            // 向服务器发送赞同请求
            adapter.agreeApi.agree(replyId, agreed ? "0" : "1", new AgreeCallback(this));
        }
    }
}
