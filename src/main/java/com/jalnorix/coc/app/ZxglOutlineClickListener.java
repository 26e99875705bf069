/*
 * Opens PageArticleListActivity on a fixed channel: id 51, named by the roadmap_photo string, with
 * a fixed category url and search turned off.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ZxglOutlineClickListener implements OnClickListener {

	final PageZxglActivity activity;

	ZxglOutlineClickListener(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		String name = activity.activity.getResources().getString(R.string.roadmap_photo);
		String url = "http://www.portal.example/api/g/cat/?g=coc&id=阵型攻略&v=2";
		Intent intent = new Intent(activity.activity, PageArticleListActivity.class);
		intent.putExtra("channel_id", 51);
		intent.putExtra("channel_name", name);
		intent.putExtra("channel_url", url);
		intent.putExtra("is_search", false);
		// The intent is built on activity.activity but started through PageZxglActivity itself, as
		// in the channel listener.
		activity.startActivity(intent);
	}

}
