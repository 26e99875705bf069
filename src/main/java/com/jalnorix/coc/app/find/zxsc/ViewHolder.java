/*
 * Caches the child views of one grid cell, so a recycled cell is not searched again, and fills in
 * the picture for the article at a given position from the adapter's list.
 */
package com.jalnorix.coc.app.find.zxsc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.coc.app.R;
import com.jalnorix.lib.common.ImageLoaderHelper;

public class ViewHolder {
	private TextView titleView;
	private ImageView pictureView;
	/**
	 * Package-visible so that ArticleAdapter can attach a fresh DeleteClickListener on each
	 * getView call.
	 */
	ImageView deleteButton;
	private ImageView typeIcon;

	private RelativeLayout topLayout;
	private RelativeLayout bottomLayout;

	private View itemView;

	private Context context;

	private int position;
	final ArticleAdapter adapter;

	public ViewHolder(ArticleAdapter adapter, Context context, View itemView) {
		super();
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;

		deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
		titleView = (TextView) itemView.findViewById(R.id.tv_title);

		topLayout = (RelativeLayout) itemView.findViewById(R.id.rl_top);
		bottomLayout = (RelativeLayout) itemView.findViewById(R.id.rl_bottom);

		pictureView = (ImageView) itemView.findViewById(R.id.iv_picture);
		typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
	}



	/**
	 * Reads only Pictures.get(0), so each article needs at least one picture entry; when that
	 * entry is empty by StringUtils.isEmpty, the cell shows the texture drawable directly instead
	 * of loading an image.
	 */
	final void bind(int position) {
		this.position = position;
		Article Article = adapter.articles.get(position);

		if (!StringUtils.isEmpty(Article.Pictures.get(0))) {
			ImageLoaderHelper
					.displayRounded(pictureView, Article.Pictures.get(0), R.drawable.main_story_texture);
		} else {
			pictureView.setImageResource(R.drawable.main_story_texture);
		}

	}
}
