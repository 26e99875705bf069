/*
 * Broadcast receiver that either redraws the article list or moves its selection, depending on the
 * position extra.
 */
package com.jalnorix.bb.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ArticleRefreshReceiver extends BroadcastReceiver {

	final bb_ArticleListActivity activity;

	public ArticleRefreshReceiver(bb_ArticleListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing position extra yields -1, which means redraw all rows; any other value becomes
		// the selected index. Nothing happens while the adapter is still null.
		int articlePostion = intent.getIntExtra("position", -1);
		if (null != activity.adapter) {
			if (-1 == articlePostion) {
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.adapter.setSelectedPosition(articlePostion);
			}
		}
	}

}
