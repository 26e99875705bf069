/*
 * Stores a loaded article on ForumInfoActivity2, copies its title and asks the activity to show
 * it. A null response is ignored, so the earlier article fields stay as they were.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ArticleInfoResponse;

class ArticleInfoCallback implements ResultCallback<ArticleInfoResponse> {
	final ForumInfoActivity2 activity;
	ArticleInfoCallback(ForumInfoActivity2 activity){
		this.activity = activity;
	}
	@Override
	public void onResult(ArticleInfoResponse response) {
		if(null != response){
			activity.articleInfo = response;
			activity.articleTitle = response.Title;
			activity.showArticle(activity.articleInfo);
		}
	}
}
