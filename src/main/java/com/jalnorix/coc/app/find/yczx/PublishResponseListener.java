/*
 * Handles the forum info fetched before posting, and a null response does nothing. A user who is
 * not logged in gets a toast and the login screen. A logged-in user is sent to
 * ForumPublishActivity with the forum id, a post type and the user's status. It then registers a
 * receiver for the publish-success action, once per activity, that reloads the list.
 */
package com.jalnorix.coc.app.find.yczx;

import android.content.Intent;
import android.os.Bundle;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoResponse;
import com.jalnorix.bbs.ui.ForumPublishActivity;

class PublishResponseListener implements ResultCallback<ForumInfoResponse> {
	final PublishClickListener publishListener;

	PublishResponseListener(PublishClickListener listener) {
		this.publishListener = listener;
	}

	@Override
	public void onResult(ForumInfoResponse response) {
		// Stored on the activity first, so the checks below and later code read this same
		// response.
		this.publishListener.activity.forumInfo = response;
		if (this.publishListener.activity.forumInfo != null) {
			if (!Globals.isLoggedIn) {
				UrlRouter
						.showToast(this.publishListener.activity.context, "请先登录后再发帖");
				UrlRouter
						.openLoginWithoutJump(this.publishListener.activity.context);
			} else {
				Intent intent = new Intent(
						this.publishListener.activity.context,
						ForumPublishActivity.class);
				Bundle data = new Bundle();
				if (this.publishListener.activity.forumInfo != null) {
					data.putSerializable("data",
							this.publishListener.activity.forumInfo.UserStatus);
				}
				intent.putExtra("mPostType", "原创阵型");
				intent.putExtra("id", this.publishListener.activity.forumId);
				intent.putExtras(data);
				this.publishListener.activity.context.startActivity(intent);
				// The null check stops repeated publish clicks from registering more receivers,
				// and onDestroy unregisters the one kept here.
				if (this.publishListener.activity.publishReceiver == null) {
					this.publishListener.activity.publishReceiver = UrlRouter
							.registerReceiver(
									this.publishListener.activity.context,
									"com.jalnorix.bbs.action.PublishSuccess",
									new PublishSuccessReceiver(this));
				}
			}
		}
	}
}
