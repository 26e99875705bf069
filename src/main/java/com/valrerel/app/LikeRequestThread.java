/*
 * Fire-and-forget thread that sends the like request for the parent's article id, filling
 * AppConfig.likeUrl's format slot and ignoring the response.
 */
package com.valrerel.app;

import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.HttpBytesFetcher;

class LikeRequestThread extends Thread {
    final LikeThread parent;

    LikeRequestThread(final LikeThread parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        String requestUrl = String.format(AppConfig.likeUrl, parent.owner.activity.article.id);
        new HttpBytesFetcher(requestUrl).fetch();
    }
}
