/*
 * Binds one search-result row's four text views to an article fetched from the adapter's loader by
 * position, and opens that article on request. bindArticle must run before openArticle or
 * startArticleActivity, because both read the article field it sets. An article with a video link
 * goes to the video player through a Wi-Fi check. Any other article opens the article screen
 * through one Intent that is cached on the adapter and shared by every holder.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.ArticleActivity;
import com.valrerel.app.R;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;

public class ArticleItemHolder {
	
	private ArticleInfo article;
	private Context context; 
	private TextView authorView;
	private TextView titleView;
	private TextView dateView;
	private TextView commentView;
	
	final SearchAdapter adapter;
	
	public ArticleItemHolder(SearchAdapter adapter, Context context, View view) {
		this.adapter = adapter;
		this.context = context;
		titleView = (TextView) view.findViewById(R.id.search_article_title);
		authorView = (TextView) view.findViewById(R.id.search_article_author);
		dateView = (TextView) view.findViewById(R.id.search_article_date);
		commentView = (TextView) view.findViewById(R.id.search_article_comment);
	}

	public void openArticle() {
		startArticleActivity(true);
	}
	
	public void bindArticle(int position) {
		article = adapter.loader.getArticle(position);
		titleView.setText(article.title);
		authorView.setText(article.author);
		dateView.setText(article.posttime);
		// The comment count is passed as a format argument to a string resource, so the resource
		// decides the row's wording.
		commentView.setText(context.getResources().getString(R.string.listview_item_comment, article.comment));
	}
	
	/** 跳转到文章内容页
	 *  @param isShowLikeFavorite  设置是否显示喜欢和收藏按钮
	 */
	public void startArticleActivity(boolean isShowLikeFavorite) {
		if (StringUtils.isEmpty(article.videourl)) {
			// The Intent is built once and reused afterwards. Each call overwrites the same three
			// extras before starting the activity.
			if (adapter.intent == null) {
				adapter.intent = new Intent(context, ArticleActivity.class);
			}
			adapter.intent.putExtra("url", article.url);
			adapter.intent.putExtra("title", article.title);
			adapter.intent.putExtra("isShowLikeFavorite", isShowLikeFavorite);
			context.startActivity(adapter.intent);
		}
		else {
			LinkRouter.playVideoWithWifiCheck(context, article.videourl);
		}
	}
	
}
