/*
 * Holds the views of one article row, fills them from the adapter's loader for an index, and opens
 * that article. bind must run before openArticle, because openArticle looks the article up again
 * by the index bind stored. Text articles open in an article activity through an intent kept on
 * the adapter; video articles go straight to the video player.
 */
package com.jalnorix.bb.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.navigation.VideoUtil;
import com.jalnorix.coc.app.DemoArticleActivity;

public class ArticleItemHolder {
	final ArticleAdapter adapter;
	private TextView titleView;
	private Context context;
	private View itemView;

	private LinearLayout favoriteContainer;
	private ImageView favoriteIcon;
	/**
	 * Index stored by bind and reused by openArticle.
	 */
	private int position;

	public ArticleItemHolder(ArticleAdapter adapter, Context context, View itemView) {
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;
		titleView = (TextView) itemView.findViewById(R.id.article_title);
		favoriteContainer = (LinearLayout) itemView.findViewById(R.id.favorite_icon_container);
		favoriteIcon = (ImageView) itemView.findViewById(R.id.favorite_icon);
	}

	final void bind(int index) {
		position = index;
		ArticleInfo article = adapter.loader.getArticle(index);

		titleView.setText(article.title);

		// Only the row at the adapter's selected index gets the rectangle background; every other
		// row gets the circle.
		if (index == adapter.selectedPosition) {
			favoriteContainer.setBackgroundResource(R.drawable.favorite_button_selected_background_rect);
		} else {
			favoriteContainer.setBackgroundResource(R.drawable.favorite_button_background_circle);
		}

		boolean isUnRead = false;
		ChannelInfo channel = adapter.loader.getChannel();
		if (null != channel) {
			// When the app reports the article as read in this channel, the title takes the
			// clicked color. With no channel the flag stays false and the title uses the unclicked
			// color.
			isUnRead = ((MainApp) context.getApplicationContext()).isChannelRead(channel.id, article.id);
		}

		// Type 1 articles are gold whatever their read state.
		if (article.type == 1) {
			titleView.setTextColor(context.getResources().getColor(R.color.gold));
		} else if (isUnRead) {
			titleView.setTextColor(context.getResources().getColor(R.color.article_clicked));
		} else {
			titleView.setTextColor(context.getResources().getColor(R.color.article_unclicked));
		}

		// The favorite state goes into a field shared by the whole adapter, so it holds the value
		// of the row bound most recently; FavoriteToggleThread reads that field.
		adapter.favorited = MainApp.getInstance().requestQueue.isFavorite(article.id);

		favoriteIcon.setSelected(adapter.favorited);
		// The article is stored on the icon's tag so FavoriteClickListener can read it back when
		// the icon is tapped.
		favoriteIcon.setTag(article);
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
	}

	public void openArticle() {
		ArticleInfo article = adapter.loader.getArticle(position);
		if (StringUtils.isEmpty(article.videourl)) { // 文字
			// The loader is handed to the app as its data cache before the article screen starts.
			MainApp.getInstance().dataCache = adapter.loader;

			// The intent is created once per adapter and then reused, so each open overwrites the
			// url and url_video extras of the previous article.
			if (adapter.articleIntent == null) {
				adapter.articleIntent = new Intent(context, DemoArticleActivity.class);
			}
			
			adapter.articleIntent.putExtra("url", article.url);
			adapter.articleIntent.putExtra("url_video", article.videourl);
			context.startActivity(adapter.articleIntent);
		} else { // 视频
			VideoUtil.playVideo(context, article.videourl);
		}
	}
}
