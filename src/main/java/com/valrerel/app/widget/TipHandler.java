/*
 * Handles messages for an ExchangeDialog; message 0 clears tipAnimation so the dialog and
 * ExchangeCallback can show their next tip.
 */
package com.valrerel.app.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 运行于UI线程中，更新显示Tip效果
 */
class TipHandler extends Handler {
	
	ExchangeDialog dialog;
	
	TipHandler(ExchangeDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			case 0:
				dialog.tipAnimation = null;
				break;
			default:
				break;
		}

		super.handleMessage(msg);
	}
}
