/*
 * Click listener that closes the comment list screen by calling finish on the activity passed to
 * its constructor.
 */
package com.jalnorix.coc.app.demoneed;

import android.view.View;

class DemoCommentCloseListener implements View.OnClickListener
{
	final DemoCommentListActivity activity;

	DemoCommentCloseListener(DemoCommentListActivity activity)
	{
		this.activity=activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}
}
