/*
 * On message 0, posted by DismissTypeTipTask, clears tipAnimation so MallMainActivity can show
 * another tip.
 */
package com.valrerel.app.mall;

import android.os.Handler;
import android.os.Message;

class TypeTipHandler extends Handler {
	final MallMainActivity activity;
	TypeTipHandler(MallMainActivity a){
		activity =a;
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
