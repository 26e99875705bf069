/*
 * Handles the server's reply to a claim request. A null reply is ignored, and Code -1 opens
 * ForumLoginActivity. A failure whose Reason contains the phone-binding phrase toasts a notice and
 * opens UpdateMobileActivity. Any other failure toasts the Reason, and Code 0 counts as success.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Intent;

import com.jalnorix.bbs.R;
import com.jalnorix.lib.common.UiUtils;
import com.jalnorix.bbs.db.entity.LingTaoResultJson;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.bbs.ui.user.UpdateMobileActivity;

class LiBaoClaimCallback implements ResultCallback {
	final LibaoInfoActivity detailActivity;

	LiBaoClaimCallback(LibaoInfoActivity activity) {
		this.detailActivity = activity;
	}

	@Override
	public void onResult(Object target) {
		LingTaoResultJson result = (LingTaoResultJson) target;
		if (result != null) {
			if (result.Code != 0) {
				if (result.Code == -1) {
					// 去登录
					detailActivity.context3.startActivity(new Intent(
							detailActivity.context3, ForumLoginActivity.class));
				} else if (result.Reason.contains("绑定手机号码")) {
					UiUtils.showShortToast(detailActivity.context3,
							"礼包领取需要绑定手机号码");
					detailActivity.context3.startActivity(new Intent(
							detailActivity.context3, UpdateMobileActivity.class));
				} else {
					UiUtils.showShortToast(detailActivity.context3,
							result.Reason);
				}
			} else {
				// 成功
				detailActivity.actionButton.setText("已领取");
				detailActivity.actionButton.setBackgroundColor(detailActivity
						.getResources().getColor(R.color.gray_color));
				UiUtils.sendBroadcast(detailActivity.context3,
						"com.jalnorix.bbs.action.LiBaoLingQu");
				UiUtils.showShortToast(detailActivity.context3, "领取成功！");
			}
		}
	}
}
