/*
 * Opens the url given at construction through LinkRouter.openExternalUri, using the clicked view's
 * context.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.valrerel.app.navigation.LinkRouter;

class FamilySiteUrlListener implements OnClickListener {
	final FamilyActivity activity;
	String url;

	FamilySiteUrlListener(FamilyActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		LinkRouter.openExternalUri(v.getContext(), url);
	}
}
