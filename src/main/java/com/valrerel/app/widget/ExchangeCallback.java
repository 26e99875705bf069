/*
 * Handles the result of an ExchangeDialog order submission. It closes the loading dialog, then
 * switches the dialog to its success state when Ok is set, or otherwise shows a slide-in failure
 * tip with the returned Reason.
 */
package com.valrerel.app.widget;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.json.MallOrderItemJson;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;

/**
 * 兑换商品结果
 */
class ExchangeCallback implements ResultCallback<MallOrderItemJson> {

	ExchangeDialog dialog;
	
	ExchangeCallback(ExchangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResult(MallOrderItemJson t) {
		LoadingDialogManager.dismiss();
		if (t.Ok) {
			dialog.showState(1);
		}else{
			RelativeLayout rlNormalTip = (RelativeLayout) LayoutInflater.from(dialog.activity)
					.inflate(R.layout.show_normal_tip, null);
			TextView tipMsg = (TextView) rlNormalTip.findViewById(R.id.tip_msg);
			tipMsg.setText("兑换失败：" + t.Reason);

			// A non-null tipAnimation means a tip is still showing; TipHandler clears it about
			// 2000 ms later, so further failures in that window show no second tip.
			if (dialog.tipAnimation == null) {
				dialog.tipAnimation = AnimatorType.slideIn;
				TipFactory.showTip(dialog.activity, rlNormalTip, 60, dialog.tipAnimation, 500, 2000);
				dialog.tipHandler.postDelayed(dialog.dismissTipTask, 2000);
			}
		}
	}
}
