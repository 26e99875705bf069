/*
 * Fetches info for the activity's forumId and passes it to PublishResponseListener. The value load
 * returns goes into forumInfo, and the callback then replaces it with its response.
 */
package com.jalnorix.coc.app.find.yczx;

import android.view.View;

import com.jalnorix.bbs.http.api.ForumInfoRequest;

class PublishClickListener implements View.OnClickListener {
	final YczxHomeActivity activity;

	PublishClickListener(YczxHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ForumInfoRequest infoRequest = new ForumInfoRequest(activity.context);
		activity.forumInfo = infoRequest.load(activity.forumId,
				new PublishResponseListener(this));
	}
}
