/*
 * Shows the result of a report request. A null response counts as failure, and any non-null
 * response counts as success, which is also logged.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;

class ReportCallback implements ResultCallback<Object> {
	final ForumInfoActivity2 activity;

	ReportCallback(ForumInfoActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object response) {
		if (response == null) {
			UrlRouter.showShortToast(activity.context, "举报失败");
		} else {
			UrlRouter.logMessage("举报成功");
			UrlRouter.showShortToast(activity.context, "举报成功！！");
		}
	}
}
