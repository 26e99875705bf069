/*
 * Click listener that calls openCommentEditor on the comment list activity and does no reload
 * itself.
 */
package com.jalnorix.coc.app.demoneed;

import android.view.View;

class DemoCommentRefreshListener implements View.OnClickListener
{
	final DemoCommentListActivity activity;

	DemoCommentRefreshListener(DemoCommentListActivity activity)
	{
		this.activity=activity;
	}

	public void onClick(View v)
	{
		activity.openCommentEditor();
	}
}
