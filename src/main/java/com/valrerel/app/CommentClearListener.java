/*
 * Empties CommentActivity's comment editor and hides the soft keyboard for the clicked view.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.valrerel.app.navigation.LinkRouter;

class CommentClearListener implements OnClickListener {
	final CommentActivity activity;

	CommentClearListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.commentEditor.setText("");
		LinkRouter.hideSoftInput(v);
	}
}
