/*
 * Closes the collect-list screen when the toolbar back button is tapped, by finishing the activity
 * it was given.
 */
package com.jalnorix.coc.app.personal;

import android.view.View;

/**
 * 收藏列表界面，点击工具栏后退按钮后的监听器
 * 
 */
class CollectBackClickListener implements View.OnClickListener {



	final PageCollectListActivity activity;

	CollectBackClickListener(PageCollectListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
