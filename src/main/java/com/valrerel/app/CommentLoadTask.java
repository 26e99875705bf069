/*
 * Loads CommentActivity's comment data on a background thread, showing the loading view meanwhile,
 * then switches to the comment list.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

class CommentLoadTask extends AsyncTask<Void, Void, byte[]> {

	final CommentActivity activity;

	CommentLoadTask(CommentActivity activity) {
		this.activity = activity;
	}

	protected void showComments(final byte[] result) {
		activity.loadingView.setVisibility(View.GONE);
		activity.commentListView.setVisibility(View.VISIBLE);
		// The adapter is only notified when at least one comment was loaded.
		if (activity.commentData.getCount() > 0) {
			activity.commentAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Always returns null; the loaded comments stay in activity.commentData, and showComments
	 * reads them from there.
	 */
	protected byte[] loadComments(Void... params) {
		activity.commentData.load();
		return null;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.commentListView.setVisibility(View.GONE);
	}

	@Override
	protected byte[] doInBackground(Void... params) {
		return loadComments(params);
	}

	@Override
	protected void onPostExecute(final byte[] result) {
		showComments(result);
	}
}
