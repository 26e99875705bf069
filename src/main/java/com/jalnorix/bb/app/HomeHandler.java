package com.jalnorix.bb.app;

import android.os.Handler;
import android.os.Message;

/**
 * Starts the headline marquee once the home's channel is loaded into GlobalState.currentChannel.
 */
class HomeHandler extends Handler {

	final bb_PageHomeActivity activity;

	HomeHandler(bb_PageHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		bb_MarqueeTextViewLayout marquee = (bb_MarqueeTextViewLayout) activity.findViewById(R.id.marquee);
		// On a second visit the layout has started a chain from the last channel: stop it, so one chain ticks.
		marquee.handler.removeCallbacksAndMessages(null);
		marquee.startMarquee();
	}
}
