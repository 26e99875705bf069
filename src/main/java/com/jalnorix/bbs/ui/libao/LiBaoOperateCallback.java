/*
 * Handles the reply to a gift operation request. A null reply is ignored, and Code -1 opens the
 * forum login screen. Other nonzero codes toast the server's Reason, and Code 0 toasts a success
 * message.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Intent;

import com.jalnorix.lib.common.UiUtils;
import com.jalnorix.bbs.db.entity.LingTaoResultJson;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;

class LiBaoOperateCallback implements ResultCallback {
	final LibaoInfoActivity detailActivity;

	LiBaoOperateCallback(LibaoInfoActivity activity) {
		this.detailActivity = activity;
	}

	@Override
	public void onResult(Object target) {
		LingTaoResultJson result = (LingTaoResultJson) target;
		if (result != null) {
			if (result.Code != 0) {
				if(result.Code == -1) {
					//去登录
					detailActivity.context3.startActivity(new Intent(detailActivity.context3, ForumLoginActivity.class));
				} else {
					UiUtils.showShortToast(detailActivity.context3,
							result.Reason);
				}
			} else {
				// 成功
				UiUtils.showShortToast(detailActivity.context3, "操作成功！");
			}
		}
	}
}
