/*
 * Backs a grid of articles in which each row is inflated once and its holder is reused through the
 * view tag. A row's favorite icon and status text follow what FavoriteManager reports for the
 * article's Id. Clicking the row's click area calls toggleFavorite, which shows a toast and then
 * repaints that row through the holder stored for its position. Clicking elsewhere on the row
 * opens the article. The listeners and the view holder read the article list by position, so when
 * the list changes, call setArticles before notifyDataSetChanged.
 */
package com.jalnorix.coc.app.find.yczx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.data.FavoriteManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleAdapter extends BaseAdapter {

	/**
	 * Holder last bound to each position, keyed as keyPrefix plus the position (position 3 gives
	 * "Key3"). Each getView call for a position overwrites its entry, and refreshFavoriteState
	 * reads it.
	 */
	Map<String, ArticleViewHolder> holders = new HashMap<String, ArticleViewHolder>();
	/**
	 * Holder of the row being bound in getView, reassigned on every call.
	 */
	ArticleViewHolder holder;
	String keyPrefix = "Key";

	Context context = null;

	private LayoutInflater inflater;
	List<Article> articles = new ArrayList<Article>();
	private FavoriteManager favorites;
	private int selectedIndex = -1;

	public ArticleAdapter(Context context, List<Article> articles) {
		this.context = context;
		this.articles = articles;
		inflater = LayoutInflater.from(context);
		favorites = new FavoriteManager(context);
	}

	/**
	 * Removes the favorite when FavoriteManager already has the article's Id and adds it
	 * otherwise, then toasts the outcome and repaints the row. With an empty Id it toasts a
	 * failure, and the row is left as it was.
	 */
	void toggleFavorite(int position) {
		Article article = articles.get(position);
		String uid = article.Id;
		if (favorites == null) {
			favorites = new FavoriteManager(this.context);
		}
		if (article == null || StringUtils.isEmpty(uid)) {
			UrlRouter.showToast(context, "操作失败");
		} else if (favorites.isFavorite(uid)) {
			boolean result = favorites.removeFavorite(article);
			if (result == true) {
				UrlRouter.showToast(context, "取消成功");
			} else {
				UrlRouter.showToast(context, "取消失败");
			}
		} else {
			boolean result = favorites.addFavorite(article);
			if (result == true) {
				UrlRouter.showToast(context, "收藏成功");
			} else {
				UrlRouter.showToast(context, "收藏失败");
			}
		}
		// Runs after both branches so the row shows the stored state rather than the attempted
		// one. It needs getView to have already bound this position.
		refreshFavoriteState(uid, position);

	}

	private void refreshFavoriteState(String uid, int position) {
		if (favorites == null) {
			favorites = new FavoriteManager(this.context);
		}
		if (StringUtils.isEmpty(uid)) {
		} else if (favorites.isFavorite(uid)) {
			holders.get(keyPrefix + position).favoriteIcon.setSelected(true);
			holders.get(keyPrefix + position).statusText.setText("已收藏");
		} else {
			holders.get(keyPrefix + position).favoriteIcon.setSelected(false);
			holders.get(keyPrefix + position).statusText.setText("未收藏");
		}

	}

	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no rows.
		return (articles == null ? 0 : articles.size());
	}

	@Override
	public Object getItem(int position) {
		return (articles == null ? null : articles.get(position));
	}

	@Override
	public long getItemId(int position) {
		return (articles == null ? 0 : position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// A null parent means the layout params of the item layout's root are not applied
			// relative to the grid.
			convertView = inflater.inflate(R.layout.yczx_article_item, null);
			holder = new ArticleViewHolder(this, context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}
		// Recorded after the tag lookup so refreshFavoriteState reaches the holder now showing
		// this position.
		holders.put(keyPrefix + position, holder);

		// Listeners are rebuilt on every bind because a recycled view may now show a different
		// position.
		holder.clickArea.setOnClickListener(new FavoriteClickListener(this,
				position));

		if (favorites == null) {
			favorites = new FavoriteManager(this.context);
		}
		// An empty Id leaves whatever icon state and text the recycled view already had.
		if (StringUtils.isEmpty(articles.get(position).Id)) {
		} else if (favorites.isFavorite(articles.get(position).Id)) {
			holder.favoriteIcon.setSelected(true);
			holder.statusText.setText("已收藏");
		} else {
			holder.favoriteIcon.setSelected(false);
			holder.statusText.setText("未收藏");
		}

		convertView.setOnClickListener(new ArticleOpenListener(this, position));
		holder.bindArticle(position);

		return convertView;
	}

}
