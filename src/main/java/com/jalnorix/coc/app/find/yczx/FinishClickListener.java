/*
 * Ends the home activity through finish() when its button is clicked.
 */
package com.jalnorix.coc.app.find.yczx;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final YczxHomeActivity activity;

	FinishClickListener(YczxHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
