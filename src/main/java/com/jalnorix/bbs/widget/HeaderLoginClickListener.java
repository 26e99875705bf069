/*
 * On click, opens the login screen through UrlRouter from the header's context.
 */
package com.jalnorix.bbs.widget;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class HeaderLoginClickListener implements View.OnClickListener {
	final MyHeaderLayout header;
	
	HeaderLoginClickListener(MyHeaderLayout h) {
		header = h;
	}
	
	@Override public void onClick(View v) {
		UrlRouter.startLoginActivity(header.context);
	}
}
