/*
 * Drives the scrolling headline. Each message picks an article from the category, wrapping to the
 * first one after five or at the end of the list. It then sets the text and the tag and schedules
 * the next tick ten seconds later.
 */
package com.jalnorix.bb.app;

import android.os.Handler;
import android.os.Message;

class MarqueeHandler extends Handler {

	final bb_MarqueeTextViewLayout marqueeLayout;

	MarqueeHandler(bb_MarqueeTextViewLayout marqueeLayout) {
		this.marqueeLayout = marqueeLayout;
	}

	@Override
	public void handleMessage(Message msg) {
		marqueeLayout.scrollOffset++;

		// arg1 is the offset captured by the tick. With 8 articles, arg1 5 hits the cap of five,
		// shows article 0 and resets the offset to 1, so the next tick shows article 1; indices
		// therefore cycle from 0 to 4.
		if (msg.arg1 >= marqueeLayout.categoryInfo.getCount()) {
			marqueeLayout.article = marqueeLayout.categoryInfo.getArticle(0);
			marqueeLayout.scrollOffset = 1;
		} else {
			int marqueeCount = 5;
			if (msg.arg1 >= marqueeCount) {
				marqueeLayout.article = marqueeLayout.categoryInfo.getArticle(0);
				marqueeLayout.scrollOffset = 1;
			} else {
				marqueeLayout.article = marqueeLayout.categoryInfo.getArticle(msg.arg1);
			}
		}

		// Titles shorter than 15 characters are repeated three times, and longer ones twice,
		// separated by two tabs.
		if (marqueeLayout.article.title.length() < 15) {
			marqueeLayout.marqueeText.setText(marqueeLayout.article.title + "\t\t" + marqueeLayout.article.title + "\t\t" + marqueeLayout.article.title);
		} else {
			marqueeLayout.marqueeText.setText(marqueeLayout.article.title + "\t\t" + marqueeLayout.article.title);
		}

		marqueeLayout.marqueeText.setTag(marqueeLayout.article);
		marqueeLayout.handler.postDelayed(marqueeLayout.scrollRunnable, 10000L);
	}
}
