/*
 * Handles the reply to a request that returns codes. Code -1 opens the login screen, and other
 * nonzero codes toast the server's Reason. Success shows the codes in a TaohaoCodesDialog, or a
 * toast when the list is null or empty; a null reply is ignored.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Intent;

import com.jalnorix.lib.common.UiUtils;
import com.jalnorix.bbs.db.entity.LingTaoResultJson;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;

class LiBaoCodesCallback implements ResultCallback {
	final LibaoInfoActivity detailActivity;

	LiBaoCodesCallback(LibaoInfoActivity activity) {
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
				if (result.Result.Codes != null
						&& result.Result.Codes.length > 0) {
					TaohaoCodesDialog dialog = new TaohaoCodesDialog(
							detailActivity.context3);
					dialog.setCodes(result.Result.Codes);
					// Any exception thrown while showing the dialog is swallowed, so the codes are
					// then simply not shown.
					try {
						dialog.show();
					} catch (Exception ex) {
					}
				} else {
					UiUtils.showShortToast(detailActivity.context3, "没淘到号");
				}
			}
		}
	}
}
