/*
 * Closes the favorites screen by finishing the activity when its back button is tapped.
 */
package com.jalnorix.coc.app.find.zxsc;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final ZxscHomeActivity activity;

	BackClickListener(ZxscHomeActivity zxscHomeActivity)
    {
        activity = zxscHomeActivity;
    }
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
