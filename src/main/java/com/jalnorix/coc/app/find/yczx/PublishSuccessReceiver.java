/*
 * On the publish-success broadcast, resets the activity to page 0 and reloads the first page, so
 * ForumListResponseListener replaces the list with fresh results.
 */
package com.jalnorix.coc.app.find.yczx;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.IntentReceiver;

class PublishSuccessReceiver implements IntentReceiver {
	final PublishResponseListener parent;

	PublishSuccessReceiver(PublishResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.parent.publishListener.activity.page = 0;
		this.parent.publishListener.activity.infoRequest.loadPage(
				this.parent.publishListener.activity.page,
				this.parent.publishListener.activity.listResponseListener);
	}
}
