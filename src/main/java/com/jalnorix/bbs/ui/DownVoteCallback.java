/*
 * Passes a down-vote response, unchanged, to the VoteCallback of the DownVoteClickListener that
 * sent the request.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.AgreeResponse;

class DownVoteCallback implements ResultCallback<AgreeResponse> {
	final DownVoteClickListener parent;
	DownVoteCallback(DownVoteClickListener cl){
		parent = cl;
	}

	@Override
	public void onResult(AgreeResponse response) {
		parent.callback.onResult(response);
	}
}
