package com.jalnorix.coc.app.find.conscribe;

import android.view.View;

/**
 * Click listener for the back button that finishes the ConscribeHomeActivity it was built with.
 */
class ConscribeHomeCloseListener implements View.OnClickListener
{
	final ConscribeHomeActivity activity;

	ConscribeHomeCloseListener(ConscribeHomeActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
