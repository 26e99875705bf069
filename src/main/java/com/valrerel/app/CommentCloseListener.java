/*
 * Finishes the owning CommentActivity when its close control is clicked.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

class CommentCloseListener implements OnClickListener {
	final CommentActivity activity;

	CommentCloseListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
