/*
 * Runnable that MarqueeHandler reposts with a ten-second delay; it sends the current scroll offset
 * as arg1 so the handler can pick the next headline.
 */
package com.jalnorix.bb.app;

import android.os.Message;

class MarqueeTickRunnable implements Runnable {

	final bb_MarqueeTextViewLayout marqueeLayout;

	MarqueeTickRunnable(bb_MarqueeTextViewLayout marqueeLayout) {
		this.marqueeLayout = marqueeLayout;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.arg1 = marqueeLayout.scrollOffset;
		marqueeLayout.handler.sendMessage(msg);
	}

}
