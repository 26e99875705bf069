/*
 * Joins the ids of the uploaded images into a comma-separated string and submits the reply with
 * them.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UploadImageResponse;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class UploadImageCallback implements ResultCallback<UploadImageResponse> {
	final ForumCommentActivity activity;

	UploadImageCallback(ForumCommentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(UploadImageResponse result) {
		// The loading dialog closes whatever the result. A null or empty result submits no reply.
		LoadingDialogManager.dismiss();
		if (null != result && null != result.List && result.List.size() > 0) {
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < result.List.size(); i++) {
				// Commas go only between ids: ids 5, 8 and 13 give "5,8,13".
				s.append(result.List.get(i).Id);
				if (i != result.List.size() - 1) {
					s.append(",");
				}
			}
			String ids = s.toString();
			activity.submitReply(ids);
		}
	}

}
