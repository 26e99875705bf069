/*
 * Handles the server reply to a tribe submission from ConscribeDialog. A true status shows a
 * success toast, closes the dialog and notifies its success listener. A false status shows the
 * server message and closes the dialog. A null reply only shows a network toast and leaves the
 * dialog open.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.util.Log;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.coc.app.entity.ResultJson;

class ConscribeCallback implements ResultCallback<ResultJson> {
	final ConscribeDialog owner;
	
	ConscribeCallback(ConscribeDialog target) {
		this.owner = target;
	}
	@Override
	public void onResult(ResultJson result) {
		if (result != null) {
			if (result.status) {
				UrlRouter.showToast(owner.context, "成功！");
				owner.dismiss();
				owner.successListener.onSuccess();
			} else {
				Log.i(ConscribeDialog.TAG, "==" + result.message);
				UrlRouter.showToast(owner.context,
						"获取数据失败，" + result.message);
				owner.dismiss();
				
			}
		} else {
			UrlRouter.showToast(owner.context, "获取数据失败，请检查网络！");
		}
		
	}

}
