package com.jalnorix.coc.app.find;

import android.view.View;

class FindHomeCloseListener implements View.OnClickListener
{
	final FindHomeActivity activity;

	FindHomeCloseListener(FindHomeActivity activity)
	{
		this.activity=activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}
}
