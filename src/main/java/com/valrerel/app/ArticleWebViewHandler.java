/*
 * Refreshes the article screen 300 ms after a page starts loading. It reads the favorite and like
 * state for the article into the activity and its buttons, and shows the title bar and content. It
 * hides the loading view, and it shows the bottom bar only when bottomBarEnabled is set.
 */
package com.valrerel.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

class ArticleWebViewHandler extends Handler {
	final ArticleWebViewClient client;

	ArticleWebViewHandler(ArticleWebViewClient client) {
		this.client = client;
	}

	public void handleMessage(Message message) {
		this.client.activity.favorited = MainApp.getInstance().requestQueue.contains(this.client.activity.article.id);
		this.client.activity.favoriteButton.setSelected(this.client.activity.favorited);
		this.client.activity.liked = MainApp.getInstance().isArticleLiked(this.client.activity.article.id);
		this.client.activity.likeButton.setSelected(this.client.activity.liked);
		if (this.client.activity.bottomBarEnabled)
			this.client.activity.bottomBar.setVisibility(View.VISIBLE);
		this.client.activity.titleBar.setVisibility(View.VISIBLE);
		this.client.activity.contentView.setVisibility(View.VISIBLE);
		this.client.activity.loadingView.setVisibility(View.GONE);
		// The channel is marked read only while readMarked is false and a data cache exists; the
		// state broadcast is sent only when markChannelRead returns true.
		if (!this.client.activity.readMarked && MainApp.getInstance().dataCache != null)
			if (((MainApp)this.client.activity.getApplication())
				.markChannelRead(MainApp.getInstance().dataCache.getChannel().id, this.client.activity.article.id))
				LinkRouter.sendStateBroadcast(this.client.activity.context);
	}
}
