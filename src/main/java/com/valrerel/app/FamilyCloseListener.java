/*
 * Finishes the owning FamilyActivity on click.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

class FamilyCloseListener implements OnClickListener {
	final FamilyActivity activity;

	FamilyCloseListener(FamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
