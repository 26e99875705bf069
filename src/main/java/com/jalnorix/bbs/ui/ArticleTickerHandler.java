/*
 * Advances the forum fragment's headline ticker by one article per message, and tears the ticker
 * down once no articles remain.
 */
package com.jalnorix.bbs.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class ArticleTickerHandler extends Handler {
    final ForumInfoFragment owner;

    ArticleTickerHandler(ForumInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 如果没有轮转内容了那么停止滚动任务
        if (owner.rotateArticles.size() == 0) {
            owner.rotateMessenger.removeCallbacks(owner.rotateRunnable);
            owner.listView.getRefreshableView().removeHeaderView(owner.listHeadView);
        } else {
            // While reloading, the shown title stays as it is and the index does not move.
            if (!owner.reloading) {
                // Wraps back to the start: with three articles the index runs 0, 1, 2, then 3
                // resets to 0.
                if (owner.rotateIndex >= owner.rotateArticles.size()) {
                    owner.rotateIndex = 0;
                }
                owner.rotateSwitcher.setText(owner.rotateArticles.get(owner.rotateIndex).Title);
                // The shown article rides on the switcher, so a tap opens the one on screen.
                owner.rotateSwitcher.setTag(owner.rotateArticles.get(owner.rotateIndex));
                owner.rotateIndex++;
            }
            super.handleMessage(msg);
        }
    }
}
