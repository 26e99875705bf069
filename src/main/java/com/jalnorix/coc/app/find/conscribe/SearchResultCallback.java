/*
 * Handles the server reply to a tribe search for ConscribeSearchResultActivity. On success it
 * swaps the adapter's list for the returned data and redraws the list. Otherwise it shows an error
 * toast with the server message, or a network hint when the reply is null.
 */
package com.jalnorix.coc.app.find.conscribe;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.coc.app.entity.ConscribeJson;

/**
 * 提交搜索后的回调函数
 */
class SearchResultCallback implements ResultCallback<ConscribeJson> {
	
	final ConscribeSearchResultActivity activity;
	
	SearchResultCallback(ConscribeSearchResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(ConscribeJson result) {
		// 获得结果
		if (result != null) {
			if (result.status) {
				activity.adapter.setConscribes(result.data);
				activity.adapter.notifyDataSetChanged();
			} else {
				UrlRouter.showToast(activity.context,
						"获取部落数据失败，" + result.message);
				
			}
		} else {
			UrlRouter.showToast(activity.context, "获取部落数据失败，请检查网络！");
		}
	}
}
