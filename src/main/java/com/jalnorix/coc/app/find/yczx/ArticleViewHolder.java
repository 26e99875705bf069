/*
 * Holds the views of one article row, found once in the inflated item view. It loads the row's
 * picture from the adapter's list by position.
 */
package com.jalnorix.coc.app.find.yczx;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.coc.app.R;
import com.jalnorix.lib.common.ImageLoaderHelper;

public class ArticleViewHolder {
	@SuppressWarnings("unused")
	private View itemView;
	private Context context;

	/**
	 * Position last passed to bindArticle. It is stored here but not read.
	 */
	private int position;

	final ArticleAdapter adapter;
	/**
	 * statusText, clickArea and favoriteIcon are package-visible because ArticleAdapter sets their
	 * text, selection and click listener directly.
	 */
	TextView statusText;
	RelativeLayout clickArea;

	private RelativeLayout footer;

	private ImageView pictureView;
	ImageView favoriteIcon;

	public ArticleViewHolder(ArticleAdapter adapter, Context context,
			View itemView) {
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;
		statusText = (TextView) itemView.findViewById(R.id.status_text);
		clickArea = (RelativeLayout) itemView.findViewById(R.id.click_area);
		footer = (RelativeLayout) itemView.findViewById(R.id.footer);
		pictureView = (ImageView) itemView.findViewById(R.id.items_image);
		favoriteIcon = (ImageView) itemView.findViewById(R.id.status_icon);
	}

	/**
	 * Shows the first picture rounded, with the default thread image as placeholder. With no
	 * pictures or an empty first URL the image view shows the default thread image.
	 */
	final void bindArticle(int position) {

		// The article is read from the adapter's list at call time, so the list must already hold
		// an entry at this position.
		this.position = position;
		Article article = adapter.articles.get(position);

		// The checks run in this order so that get(0) is only reached on a non-null, non-empty
		// list.
		if ((article.Pictures != null && article.Pictures.size() != 0)
				&& !StringUtils.isEmpty(article.Pictures.get(0))) {
			ImageLoaderHelper.displayRounded(pictureView,
					article.Pictures.get(0), R.drawable.image_thread_default);
		} else {
			pictureView.setImageResource(R.drawable.image_thread_default);
		}

	}

}
