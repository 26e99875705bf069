/*
 * Shows the article's comment count on the comment-list button once the count request returns.
 */
package com.jalnorix.coc.app;

import android.view.View;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.coc.app.demoneed.DemoCommentCount;

class ArticleCommentCountCallback implements ResultCallback<DemoCommentCount>  {
	
	final DemoArticleActivity activity;
	
	ArticleCommentCountCallback(DemoArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(DemoCommentCount result) {
		// A null result leaves the button as it was; a count of 5 makes the button read "5条评论".
		if (result != null) {
			activity.commentListButton.setVisibility(View.VISIBLE);
			activity.commentListButton.setText(String.format("%d条评论", result.count));
		}
	}

}
