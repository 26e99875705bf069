/*
 * Switches the article list to another video category. It clears all four tab buttons, selects the
 * clicked one, and builds a new paged loader and adapter for that category's URL and channel id
 * before loading the articles.
 */
package com.jalnorix.bb.app;

import android.view.View;

import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.PagedLoader;

class ChannelTabClickListener implements View.OnClickListener {
	final bb_ArticleListActivity activity;

	ChannelTabClickListener(bb_ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = "";
		activity.navButton1.setSelected(false);
		activity.navButton2.setSelected(false);
		activity.navButton3.setSelected(false);
		activity.navButton4.setSelected(false);

		// Each tab maps to a fixed channel id and category URL. A view id not listed here leaves
		// the URL empty and keeps the previous channelId.
		switch (v.getId()) {
		case R.id.videoPage_Btn_bossz:
			url = "http://www.gamesite.example/api/g/cat/?g=Boom%20Beach&id=Boss战&list=video";
			activity.channelId = 13;
			break;
		case R.id.videoPage_Btn_kjbs:
			url = "http://www.gamesite.example/api/g/cat/?g=Boom%20Beach&id=恐惧博士&list=video";
			activity.channelId = 25;
			break;
		case R.id.videoPage_Btn_qzy:
			url = "http://www.gamesite.example/api/g/cat/?g=Boom%20Beach&id=抢资源&list=video";
			activity.channelId = 26;
			break;
		case R.id.videoPage_Btn_other:
			url = "http://www.gamesite.example/api/g/cat/?g=Boom%20Beach&id=其他视频&list=video";
			activity.channelId = 27;
			break;
		default:
			break;
		}

		v.setSelected(true);

		ChannelInfo channel = new ChannelInfo();
		channel.id = activity.channelId;
		channel.url = url;
		// The new loader and adapter replace the activity's fields, so any later task that reads
		// activity.loader or activity.adapter works on the new category.
		activity.loader = new PagedLoader(activity.activity, channel);

		activity.adapter = new ArticleAdapter(activity.activity, activity.loader);
		activity.articleList.setAdapter(activity.adapter);

		// Articles are loaded only after the new adapter is attached to the list.
		activity.loadArticles();

	}
}
