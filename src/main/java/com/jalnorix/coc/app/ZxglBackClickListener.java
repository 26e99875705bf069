/*
 * Closes the formation screen by finishing PageZxglActivity whenever the back control is clicked.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.view.View.OnClickListener;

class ZxglBackClickListener implements OnClickListener {

	final PageZxglActivity activity;

	ZxglBackClickListener(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
