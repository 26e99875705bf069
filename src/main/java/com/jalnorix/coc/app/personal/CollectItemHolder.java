/*
 * Binds one collect entry to a row's title and date views and opens that entry on request. bind
 * records the position that openArticle later reads, so a recycled holder opens the entry it last
 * showed. Entries with a video URL play the video; the rest open in DemoArticleActivity.
 */
package com.jalnorix.coc.app.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.coc.app.DemoArticleActivity;
import com.jalnorix.coc.app.R;

public class CollectItemHolder {

	final CollectAdapter adapter;

	private TextView titleView;
	private TextView dateView;

	private Context context;

	private View itemView;

	public CollectItemHolder(CollectAdapter adapter, Context context,
			View itemView) {
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;

		titleView = (TextView) itemView.findViewById(R.id.txt_news);
		dateView = (TextView) itemView.findViewById(R.id.txt_date);
	}

	private int position;

	void bind(int position) {
		this.position = position;

		FavoriteInfo info = (FavoriteInfo) adapter.getItem(position);
		titleView.setText(info.title);
		titleView.setTextColor(context.getResources().getColor(
				R.color.black_text_color));
		// A posttime of at least 9 characters with a space after its first character is cut at
		// that space, so "yyyy-MM-dd HH:mm" shows as "yyyy-MM-dd". Anything else is shown whole.
		if (!StringUtils.isEmpty(info.posttime) && info.posttime.length() >= 9
				&& info.posttime.indexOf(" ") > 0) {
			dateView.setText(info.posttime.substring(0,
					info.posttime.indexOf(" ")));
		} else {
			dateView.setText(info.posttime);
		}

		// Only the row whose position equals selectedPosition gets the selected background. Each
		// bind sets one of the two backgrounds because row views are recycled.
		if (position == adapter.selectedPosition) {
			itemView.setBackgroundResource(R.drawable.news_item_bg_selected);
		} else {
			itemView.setBackgroundResource(R.drawable.news_item_bg_normal);
		}
	}

	public void openItem() {
		openArticle(true);
	}

	public void openArticle(boolean isShowLikeFavorite) {
		FavoriteInfo info = (FavoriteInfo) adapter.getItem(position);
		// With no video URL, the app-wide requestQueue is set to this adapter's list before the
		// article screen starts. The launch extras carry the entry's url and position.
		if (StringUtils.isEmpty(info.videourl)) {
			// Show the article with DemoArticleActivity
			MainApp.getInstance().requestQueue = adapter.collectList;

			if (adapter.launchIntent == null) {
				adapter.launchIntent = new Intent(context,
						DemoArticleActivity.class);
			}

			adapter.launchIntent.putExtra("url", info.url);
			adapter.launchIntent.putExtra("position", position);
			adapter.launchIntent.putExtra("isFavoriteList", true);
			adapter.launchIntent.putExtra("isShowLikeFavorite",
					isShowLikeFavorite);
			context.startActivity(adapter.launchIntent);
		} else {
			LinkRouter.playVideoWithWifiCheck(context, info.videourl);
		}
	}

}
