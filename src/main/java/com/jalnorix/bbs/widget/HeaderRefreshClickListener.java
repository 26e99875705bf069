/*
 * On click, opens the user-info screen through UrlRouter, passing the header's context and 0.
 */
package com.jalnorix.bbs.widget;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class HeaderRefreshClickListener implements View.OnClickListener {
	final MyHeaderLayout header;
	
	HeaderRefreshClickListener(MyHeaderLayout h) {
		header = h;
	}
	
	@Override public void onClick(View v) {
		UrlRouter.startUserInfoActivity(header.context, 0);
	}
}
