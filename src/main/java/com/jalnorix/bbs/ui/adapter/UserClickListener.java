/*
 * Opens a user's profile from a tap on an avatar or nickname. ArticleListAdapter sets that view's
 * tag to the author id.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class UserClickListener implements android.view.View.OnClickListener {
	final ArticleListAdapter adapter;

	UserClickListener(ArticleListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Throws if the tag is null, or if its text is not an int.
		int id = Integer.parseInt(v.getTag().toString());
		UrlRouter.startUserInfoActivity(adapter.context, id);
	}
}
