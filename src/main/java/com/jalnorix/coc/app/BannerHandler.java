/*
 * Handler that advances the home screen's rotating headline. Each message puts one article's title
 * on moreText, tags that view with the article and schedules slideRunnable again after 6000 ms.
 */
package com.jalnorix.coc.app;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final PageHomeActivity activity;

    BannerHandler(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.currentIndex++;
        // arg1 is the index taken when the message was sent; at or past the loaded count, or at 10
        // or more, it restarts at article 0. With 5 articles, arg1 4 shows article 4 and leaves
        // currentIndex at 5, then arg1 5 shows article 0 and resets it to 0.
        if (msg.arg1 >= activity.channelLoader.getCount()) {
            activity.article = activity.channelLoader.getArticle(0);
            activity.currentIndex = 0;
        } else if (msg.arg1 >= 10) {
            activity.article = activity.channelLoader.getArticle(0);
            activity.currentIndex = 0;
        } else {
            activity.article = activity.channelLoader.getArticle(msg.arg1);
        }
        activity.moreText.setText(activity.article.title);
        activity.moreText.setTag(activity.article);
        activity.handler.postDelayed(activity.slideRunnable, 6000);
    }
}
