/*
 * Fire-and-forget thread mirroring LikeRequestThread: it formats AppConfig.unlikeUrl with the
 * parent's article id, fetches it and ignores the result.
 */
package com.valrerel.app;

import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.HttpBytesFetcher;

class UnlikeRequestThread extends Thread {
    final LikeThread parent;

    UnlikeRequestThread(final LikeThread parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        String requestUrl = String.format(AppConfig.unlikeUrl, parent.owner.activity.article.id);
        new HttpBytesFetcher(requestUrl).fetch();
    }
}
