/*
 * Clears every favorite only on a second tap within two seconds of the first, sharing
 * lastClickTime, articles and the adapter with ZxscHomeActivity.
 */
package com.jalnorix.coc.app.find.zxsc;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class ClearAllClickListener implements View.OnClickListener{

	final ZxscHomeActivity activity;
	
	ClearAllClickListener(ZxscHomeActivity zxscHomeActivity)
    {
        activity = zxscHomeActivity;
    }
	
	@Override
	public void onClick(View v) {
		// 清空收藏
		if(activity.articles.size() == 0){
			UrlRouter.showToast(activity.context, "暂无收藏！");
		}else{
			// For example, with lastClickTime 0, a tap at 10000 ms gives a gap of 10000 > 2000, so
			// it only warns; a tap at 11500 ms (gap 1500) then clears.
			if((System.currentTimeMillis() - activity.lastClickTime) > 2000){
				UrlRouter.showToast(activity.context, "再按一次删除所有收藏！");
				activity.lastClickTime = System.currentTimeMillis();
			}else{
				activity.favoriteStore.clearFavorites();
				activity. articles = activity.favoriteStore.getArticles();
				activity.adapter.setArticles(activity.articles);
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
}
