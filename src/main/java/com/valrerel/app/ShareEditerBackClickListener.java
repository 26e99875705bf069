/*
 * Sends a click on the share editor's back control through the activity's onBackPressed handling.
 */
package com.valrerel.app;

import android.view.View;

class ShareEditerBackClickListener implements View.OnClickListener {
	final ShareEditerActivity activity;
	ShareEditerBackClickListener(ShareEditerActivity activity){ this.activity = activity; }

	public void onClick(View view) { this.activity.onBackPressed(); }
}
