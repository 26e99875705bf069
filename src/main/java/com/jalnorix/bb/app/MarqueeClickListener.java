/*
 * Opens the article attached to a tapped marquee line in the article activity, with the
 * isShowLikeFavorite extra set to false.
 */
package com.jalnorix.bb.app;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.coc.app.DemoArticleActivity;

class MarqueeClickListener implements View.OnClickListener {

	final bb_MarqueeTextViewLayout marqueeLayout;

	MarqueeClickListener(bb_MarqueeTextViewLayout marqueeLayout) {
		this.marqueeLayout = marqueeLayout;
	}

	@Override
	public void onClick(View v) {
		ArticleInfo articleInfo = new ArticleInfo();
		// The tag is set by MarqueeHandler. A null tag or an empty URL makes the tap do nothing.
		articleInfo = (ArticleInfo) v.getTag();

		if (articleInfo != null) {
			String url = articleInfo.url;
			if (!StringUtils.isEmpty(url)) {
				Intent intent = new Intent(marqueeLayout.context, DemoArticleActivity.class);
				intent.putExtra("url", url);
				intent.putExtra("url_video", articleInfo.videourl);
				intent.putExtra("isShowLikeFavorite", false);
				marqueeLayout.context.startActivity(intent);
			}
		}
	}

}
