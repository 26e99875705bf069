/*
 * Opens the user-info screen for the author of the article's main post when tapped.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.response.ArticleInfoResponse;

class AuthorClickListener implements View.OnClickListener{
	final ForumInfoActivity2 activity;
	final ArticleInfoResponse response;
	AuthorClickListener(ForumInfoActivity2 activity,ArticleInfoResponse response){
		this.activity = activity;
		this.response = response;
	}


	@Override
	public void onClick(View v) {
		// The author Id is a String parsed here, so a non-numeric Id throws NumberFormatException
		// inside the click handler.
		UrlRouter.startUserInfoActivity(activity, Integer.parseInt(response.MainPost.Author.Id));

	}

}
