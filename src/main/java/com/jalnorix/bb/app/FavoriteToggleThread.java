/*
 * Background thread that adds or removes a favorite for the adapter's favoriteArticle and reports
 * the outcome through a Handler message. It copies the article fields into a new FavoriteInfo on
 * the adapter and fills in the channel. It adds the favorite when adapter.favorited is false and
 * removes it when that flag is true.
 */
package com.jalnorix.bb.app;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.FavoriteInfo;

class FavoriteToggleThread extends Thread {
	final ArticleAdapter adapter;
	final Handler handler;

	FavoriteToggleThread(ArticleAdapter adapter, Handler handler) {
		this.adapter = adapter;
		this.handler = handler;
	}

	@Override
	public void run() {
		adapter.favoriteInfo = new FavoriteInfo();
		adapter.favoriteInfo.id = adapter.favoriteArticle.id;
		adapter.favoriteInfo.title = adapter.favoriteArticle.title;
		adapter.favoriteInfo.url = adapter.favoriteArticle.url;
		adapter.favoriteInfo.img = adapter.favoriteArticle.img;
		adapter.favoriteInfo.author = adapter.favoriteArticle.author;
		adapter.favoriteInfo.posttime = adapter.favoriteArticle.posttime;
		adapter.favoriteInfo.comment = adapter.favoriteArticle.comment;
		// With lookupChannel the request queue maps the article id to a channel id and that id to
		// a name. Otherwise the loader's current channel is used, and it must not be null.
		if (adapter.lookupChannel) {
			adapter.favoriteInfo.channelId = MainApp.getInstance().requestQueue.getArticleChannelId(adapter.favoriteArticle.id);
			adapter.favoriteInfo.channelName = MainApp.getInstance().requestQueue.getChannelName(adapter.favoriteInfo.channelId);
		} else {
			adapter.favoriteInfo.channelId = adapter.loader.getChannel().id;
			adapter.favoriteInfo.channelName = adapter.loader.getChannel().name;
		}

		// add the favorite if it is not stored yet, otherwise remove it
		Message msg = new Message();
		if (!adapter.favorited) {
			boolean add = MainApp.getInstance().requestQueue.addFavorite(adapter.favoriteInfo);
			// Message codes: 1 added, 2 add failed, 3 removed, 4 remove failed; obj carries the
			// matching text to show the user.
			msg.what = add ? 1 : 2;
			msg.obj = add ? "已添加收藏！" : "添加收藏失败！";
		} else {
			boolean remove = MainApp.getInstance().requestQueue.removeFavorite(adapter.favoriteInfo);
			msg.what = remove ? 3 : 4;
			msg.obj = remove ? "已取消收藏！" : "取消收藏失败！";
		}

		// The tag is set whether or not the add or remove succeeded.
		adapter.favoriteView.setTag("1");
		handler.sendMessage(msg);
	}

}
