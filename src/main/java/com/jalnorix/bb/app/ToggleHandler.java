package com.jalnorix.bb.app;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.navigation.LinkRouter;

class ToggleHandler extends Handler {
	final ArticleAdapter adapter;

	ToggleHandler(ArticleAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Each message but a failure (what 2 or 4) flips the favourite state and mirrors it on the
	 * icon. msg.obj must be non-null, because its text becomes the toast.
	 */
	public void handleMessage(Message msg) {
		if (msg.what != 2 && msg.what != 4) {
			adapter.favorite = !adapter.favorite;
			adapter.favoriteIcon.setSelected(adapter.favorite);
		}
		adapter.favoriteIcon.setTag(adapter.articleId);
		// The state broadcast goes out only for adapters created with showStatus set.
		if(adapter.showStatus){
			LinkRouter.sendStateBroadcast(adapter.context);
		}
		LinkRouter.showToast(adapter.context, msg.obj.toString());
	}
}
