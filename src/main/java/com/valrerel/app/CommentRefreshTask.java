/*
 * Reloads the comment data in the background. When comments exist, it refreshes the list and
 * clears the editor. Unlike CommentLoadTask, it shows no loading view.
 */
package com.valrerel.app;

import android.os.AsyncTask;

class CommentRefreshTask extends AsyncTask<Void, Void, byte[]> {

	final CommentActivity activity;

	CommentRefreshTask(CommentActivity activity) {
		this.activity = activity;
	}

	protected void refreshComments(final byte[] result) {
		// With zero comments, the editor text is kept.
		if (activity.commentData.getCount() > 0) {
			activity.commentAdapter.notifyDataSetChanged();
			activity.commentEditor.setText("");
		}
	}

	protected byte[] loadComments(Void... params) {
		activity.commentData.load();
		return null;
	}

	@Override
	protected byte[] doInBackground(Void... params) {
		return loadComments(params);
	}

	@Override
	protected void onPostExecute(final byte[] result) {
		refreshComments(result);
	}
}
