/*
 * Opens the article that matches the currently selected formation tab in DemoArticleActivity, with
 * isShowLikeFavorite set to false.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ZxglArticleClickListener implements OnClickListener {

	final PageZxglActivity activity;

	ZxglArticleClickListener(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// The outline tab has no article, so clicks while it is selected do nothing. The choice
		// depends on selectedId, not on the view that was clicked.
		if (activity.selectedId != R.id.bu_pageZxgl_outline) {
			// The intent is built and started on activity.activity, the context held by
			// PageZxglActivity.
			Intent intent = new Intent(activity.activity, DemoArticleActivity.class);
			intent.putExtra("isShowLikeFavorite", false);
			// Each tab id puts a fixed article url and title into the intent. A selectedId with no
			// case starts the activity with only the flag set.
			switch (activity.selectedId) {
			case R.id.bu_pageZxgl_tkjn:
				intent.putExtra("url", "http://www.portal.example/api/coc/post/?id=60822");
				intent.putExtra("title", "Clash of Clans：防御建筑升级顺序分析");
				break;
			case R.id.bu_pageZxgl_tkdz:
				intent.putExtra("url", "http://www.portal.example/api/coc/post/?id=136754");
				intent.putExtra("title", "Clash of Clans：防御建筑升级顺序分析");
				break;
			case R.id.bu_pageZxgl_lbjj:
				intent.putExtra("url", "http://www.portal.example/api/coc/post/?id=128755");
				intent.putExtra("title", "Clash of Clans 部落战争：五本进攻以及防御攻略");
				break;
			case R.id.bu_pageZxgl_lbjd:
				intent.putExtra("url", "http://www.portal.example/api/coc/post/?id=129728");
				intent.putExtra("title", "Clash of Clans 部落战争：六本进攻以及防御攻略");
				break;
			case R.id.bu_pageZxgl_qichu:
				intent.putExtra("url", "http://www.portal.example/api/coc/post/?id=87834");
				intent.putExtra("title", "Clash of Clans 部落战争：七本初期如何合理升级设施？");
				break;
			case R.id.bu_pageZxgl_ribin:
				intent.putExtra("url", "http://www.portal.example/api/coc/post/?id=138408");
				intent.putExtra("title", "Clash of Clans：日刷千万打钱攻略 七大要点不能不看");
				break;
			case R.id.bu_pageZxgl_bujiu:
				intent.putExtra("url", "http://www.portal.example/api/coc/post/?id=140992");
				intent.putExtra("title", "Clash of Clans：九本阵型配置以及打钱攻略");
				break;
			case R.id.bu_pageZxgl_busi:
				intent.putExtra("url", "http://www.portal.example/api/coc/post/?id=141098");
				intent.putExtra("title", "Clash of Clans：十本本阵型配置以及打钱攻略");
				break;
			}
			activity.activity.startActivity(intent);
		}
	}

}
