/*
 * Receives the server's response to an up-vote or down-vote on a reply.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.response.AgreeResponse;

public interface VoteCallback{
	void onResult(AgreeResponse response);
}
