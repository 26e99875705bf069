/*
 * Passes the server's agree-vote response, unchanged, to the VoteCallback held by the
 * AgreeClickListener that sent the request.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.AgreeResponse;

class AgreeCallback implements ResultCallback<AgreeResponse>{
	final AgreeClickListener parent;
	AgreeCallback(AgreeClickListener p){
		parent = p;
	}

	@Override
	public void onResult(AgreeResponse result) {
		parent.callback.onResult(result);
	}
}
