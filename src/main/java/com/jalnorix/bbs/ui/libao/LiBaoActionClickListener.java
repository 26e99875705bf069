/*
 * Handles clicks on the action button of LibaoInfoActivity. It reads the LiBaoInfo stored as the
 * clicked view's tag and switches on its StatusCode. Depending on the status, it either shows a
 * short toast or sends a LiBaoRequest with an operation key and one of the activity's result
 * callbacks.
 */
package com.jalnorix.bbs.ui.libao;

import android.view.View;

import com.jalnorix.lib.common.UiUtils;
import com.jalnorix.bbs.db.entity.LiBaoInfo;
import com.jalnorix.bbs.http.api.LiBaoRequest;

class LiBaoActionClickListener implements View.OnClickListener {
	final LibaoInfoActivity detailActivity;

	LiBaoActionClickListener(LibaoInfoActivity activity) {
		this.detailActivity = activity;
	}

	@Override
	public void onClick(View view) {
		// The clicked view must carry a LiBaoInfo tag. A status outside 0 to 5 matches no case, so
		// nothing happens.
		LiBaoInfo info = (LiBaoInfo) view.getTag();

		switch (info.StatusCode) {
		case 0:
			// 未开始
			UiUtils.showShortToast(detailActivity.context3, "未开始");
			break;
		case 1:
			// 预定
			if (info.HasJoined) {
				UiUtils.showShortToast(detailActivity.context3, "已预定");
			} else {
				new LiBaoRequest(detailActivity.context3).request(info.Id, "yd",
						detailActivity.statusCallback);
			}
			break;
		case 2:
			// 领取
			if (info.CanJoineAgain || !info.HasJoined) {
				new LiBaoRequest(detailActivity.context3).request(info.Id, "lh",
						detailActivity.shareCallback);
			} else {
				UiUtils.showShortToast(detailActivity.context3, "已领取");
			}
			break;
		case 3:
			// 等待淘号
			UiUtils.showShortToast(detailActivity.context3, "等待淘号");
			break;
		case 4:
			// 淘号
			new LiBaoRequest(detailActivity.context3).request(info.Id, "th",
					detailActivity.joinCallback);
			break;
		case 5:
			// 已结束
			UiUtils.showShortToast(detailActivity.context3, "已结束");
			break;
		}
	}
}
