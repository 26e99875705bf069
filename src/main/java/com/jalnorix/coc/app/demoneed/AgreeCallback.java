/*
 * Passes the server's agree response unchanged to the VoteCallback held by the AgreeClickListener
 * that sent the request, which in reply rows is a VoteUpdater.
 */
package com.jalnorix.coc.app.demoneed;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.AgreeResponse;

class AgreeCallback implements ResultCallback<AgreeResponse> {
    final AgreeClickListener that;

    AgreeCallback(AgreeClickListener that) {
        this.that = that;
    }

    @Override
    public void onResult(AgreeResponse response) {
        that.callback.onResult(response);
    }
}
