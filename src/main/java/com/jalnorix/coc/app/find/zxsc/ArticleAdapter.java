/*
 * Feeds a list of favorited articles into a grid: each cell is inflated once, given a ViewHolder
 * stored in its tag, and rebound when the cell is reused. ArticleClickListener,
 * DeleteClickListener and ViewHolder read the articles field directly, so a caller that replaces
 * it through setArticles must then call notifyDataSetChanged.
 */
package com.jalnorix.coc.app.find.zxsc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.data.FavoriteManager;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseAdapter {

	Context context = null;
	private int selectedPosition = -1;
	private LayoutInflater inflater;
	List<Article> articles = new ArrayList<Article>();

	private FavoriteManager favoriteStore;

	public ArticleAdapter(Context context, List<Article> articles) {
		super();
		this.context = context;
		this.articles = articles;
		inflater = LayoutInflater.from(context);
		favoriteStore = new FavoriteManager(context);
	}

	/**
	 * Only swaps the list reference; the grid redraws once the caller calls notifyDataSetChanged.
	 */
	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty grid.
		return (articles == null) ? 0 : articles.size();
	}

	@Override
	public Object getItem(int position) {
		return (articles == null) ? null : articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (articles == null) ? 0 : position;
	}

	ViewHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			/* 加载布局文件，实例化View 1 */
			convertView = inflater.inflate(R.layout.gridview_item_zxsc, null);
			/* 设置ViewSettings 2 */
			holder = new ViewHolder(this, context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 删除收藏
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
		// Both listeners are rebuilt on every call, recycled views included, because each one
		// captures the position it was made for.
		convertView.setOnClickListener(new ArticleClickListener(this, position));

		holder.bind(position);

		return convertView;
	}

}
