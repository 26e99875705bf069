/*
 * Click listener that closes the CenterWebCenterActivity it was built with, calling finish on
 * every click.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final CenterWebCenterActivity activity;

    FinishClickListener(CenterWebCenterActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
        activity.finish();
	}
}
