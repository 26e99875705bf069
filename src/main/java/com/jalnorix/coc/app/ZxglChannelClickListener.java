/*
 * Opens PageArticleListActivity on a fixed channel: id 52, the channel_zxgl string as its name, a
 * fixed category url, and search turned off.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ZxglChannelClickListener implements OnClickListener {

	final PageZxglActivity activity;

	ZxglChannelClickListener(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		String name = activity.activity.getResources().getString(R.string.channel_zxgl);
		String url = "http://www.portal.example/api/g/cat/?g=coc&id=阵型破解&v=2";
		Intent intent = new Intent(activity.activity, PageArticleListActivity.class);
		intent.putExtra("channel_id", 52);
		intent.putExtra("channel_name", name);
		intent.putExtra("channel_url", url);
		intent.putExtra("is_search", false);
		// The intent's context is activity.activity, but the intent is started through
		// PageZxglActivity itself.
		activity.startActivity(intent);
	}

}
