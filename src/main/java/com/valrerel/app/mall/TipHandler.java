/*
 * Handles message 0 from DismissTipTask by clearing tipAnimation, which lets OrderDetailActivity
 * show its next tip.
 */
package com.valrerel.app.mall;

import android.os.Handler;
import android.os.Message;

class TipHandler extends Handler {
	final OrderDetailActivity activity;

	TipHandler(OrderDetailActivity a) {
		activity = a;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.tipAnimation = null;
			break;
		}
	}

}
