package com.jalnorix.bb.app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.net.PagedLoader;

/**
 * Rows of one channel's PagedLoader, each with a favourite star. A star tap is handled off the UI
 * thread by FavoriteToggleThread and reported to ToggleHandler.
 */
public class ArticleAdapter extends BaseAdapter {

	Context context;
	PagedLoader loader;
	/**
	 * -1 means no row is highlighted.
	 */
	int selectedPosition = -1;
	/**
	 * Reused by ArticleItemHolder.openArticle; each open overwrites its extras.
	 */
	Intent articleIntent;
	boolean favorited;
	// The star being toggled: its article, its view and the state ToggleHandler flips.
	ArticleInfo favoriteArticle;
	FavoriteInfo favoriteInfo;
	View favoriteView;
	ImageView favoriteIcon;
	boolean favorite;
	/**
	 * The tag the star gets back after a toggle: its article, as FavoriteClickListener reads it.
	 */
	ArticleInfo articleId;
	/**
	 * The channel of a star comes from the loader; true would ask the favourites store instead.
	 */
	boolean lookupChannel = false;
	boolean showStatus = true;
	private LayoutInflater inflater;

	public ArticleAdapter(Context context, PagedLoader loader) {
		this.context = context;
		this.loader = loader;
		inflater = LayoutInflater.from(context);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	final void toggleFavorite(ArticleInfo article, View v) {
		favoriteArticle = article;
		articleId = article;
		favoriteView = v;
		favoriteIcon = (ImageView) v;
		favorited = MainApp.getInstance().requestQueue.isFavorite(article.id);
		favorite = favorited;
		new FavoriteToggleThread(this, new ToggleHandler(this)).start();
	}

	@Override
	public int getCount() {
		return loader == null ? 0 : loader.getCount();
	}

	@Override
	public Object getItem(int position) {
		return loader == null ? null : loader.getArticle(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.bb_article_item, null);
			holder = new ArticleItemHolder(this, context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ArticleItemHolder) convertView.getTag();
		}
		holder.bind(position);
		return convertView;
	}
}
