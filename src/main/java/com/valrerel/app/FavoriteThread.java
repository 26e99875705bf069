/*
 * Worker thread that saves or removes the current article as a favorite and reports back through a
 * Handler. It fills the activity's shared favoriteInfo from the article and picks the channel. It
 * then calls requestQueue.addFavorite or removeFavorite according to favorited. Finally it sets
 * favoriteButton's tag to "1" and posts a Message whose what and obj the handler reads.
 */
package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

class FavoriteThread extends Thread {
    final FavoriteController owner;
    final Handler handler;

    FavoriteThread(final FavoriteController owner, final Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        // favoriteInfo is reused across runs, so every field is overwritten before the request.
        owner.activity.favoriteInfo.id = owner.activity.article.id;
        owner.activity.favoriteInfo.title = owner.activity.articleTitle;
        owner.activity.favoriteInfo.url = owner.activity.articleUrl;
        owner.activity.favoriteInfo.img = owner.activity.article.img;
        owner.activity.favoriteInfo.author = owner.activity.article.author;
        owner.activity.favoriteInfo.posttime = owner.activity.article.posttime;
        owner.activity.favoriteInfo.comment = owner.activity.article.comment;
        // Outside a channel list, the channel is looked up by article id; from one, the data
        // cache's current channel is used.
        if (!owner.activity.fromChannel) {
            owner.activity.favoriteInfo.channelId = MainApp.getInstance().requestQueue.getChannelId(owner.activity.article.id);
            owner.activity.favoriteInfo.channelName = MainApp.getInstance().requestQueue.getChannelName(owner.activity.favoriteInfo.channelId);
        } else {
            owner.activity.favoriteInfo.channelId = MainApp.getInstance().dataCache.getCurrentChannel().id;
            owner.activity.favoriteInfo.channelName = MainApp.getInstance().dataCache.getCurrentChannel().name;
        }
        final boolean result;
        final Message msg = new Message();
        // Codes: 1 added, 2 add failed, 3 removed, 4 remove failed. FavoriteHandler flips
        // favorited only for 1 and 3.
        if (!owner.activity.favorited) {
            result = MainApp.getInstance().requestQueue.addFavorite(owner.activity.favoriteInfo);
            msg.what = result ? 1 : 2;
            msg.obj = result ? "已添加收藏！" : "添加收藏失败！";
        } else {
            result = MainApp.getInstance().requestQueue.removeFavorite(owner.activity.favoriteInfo);
            msg.what = result ? 3 : 4;
            msg.obj = result ? "已取消收藏！" : "取消收藏失败！";
        }
        // The tag "1" is set before the message is sent; FavoriteHandler resets it to "0".
        owner.activity.favoriteButton.setTag("1");
        handler.sendMessage(msg);
    }
}
