/*
 * Receives the clan listing for ConscribeHomeActivity and dismisses the loading dialog first. When
 * status is true it stores the data in activity.result and pushes it to the adapter. Otherwise it
 * toasts the server message, or a network hint when the response is null.
 */
package com.jalnorix.coc.app.find.conscribe;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.coc.app.entity.ConscribeJson;

class ConscribeListCallback implements ResultCallback<ConscribeJson>
{
	final ConscribeHomeActivity activity;

	ConscribeListCallback(ConscribeHomeActivity activity)
	{
		this.activity = activity;
	}

	public void onResult(ConscribeJson response)
	{
		LoadingDialogManager.dismiss();
		if (response != null)
		{
			if (response.status)
			{
				// Updating result.data keeps the position lookups in ConscribeItemClickListener in
				// step with the rows the adapter shows.
				activity.result.data = response.data;
				activity.adapter.setConscribes(response.data);
				activity.adapter.notifyDataSetChanged();
			} else
			{
				UrlRouter.showToast(activity.context, "获取部落数据失败，" + response.message);
			}
		} else
		{
			UrlRouter.showToast(activity.context, "获取部落数据失败，请检查网络！");
		}
	}
}
