/*
 * A tap opens the comment editor for the article held by ForumInfoActivity2.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{
	final ForumInfoActivity2 activity;
	ReloadClickListener(ForumInfoActivity2 activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.openCommentEditor(activity.articleId);
	}


}
