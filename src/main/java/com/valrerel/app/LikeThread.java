/*
 * Worker thread that changes the article's liked state through MainApp.setArticleLiked, passing 1
 * to like and 0 to unlike. Only when that succeeds does it start a LikeRequestThread or
 * UnlikeRequestThread. It then tags likeButton "1" and posts a Message with codes 1/2 for like and
 * 3/4 for unlike.
 */
package com.valrerel.app;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings("deprecation")
class LikeThread extends Thread {
    final LikeController owner;
    final Handler handler;

    LikeThread(final LikeController owner, final Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        final boolean result;
        final Message msg = new Message();
        if (!owner.activity.liked) {
            result = MainApp.getInstance().setArticleLiked(owner.activity.article.id, 1);
            if (result) {
                // The server call runs on its own thread, so its outcome never changes the message
                // sent here.
                new LikeRequestThread(this).start();
            }
            msg.what = result ? 1 : 2;
            msg.obj = result ? "点赞成功！" : "点赞成功失败！";
        } else {
            result = MainApp.getInstance().setArticleLiked(owner.activity.article.id, 0);
            if (result) {
                new UnlikeRequestThread(this).start();
            }
            msg.what = result ? 3 : 4;
            msg.obj = result ? "取消赞成功！" : "取消赞失败！";
        }
        owner.activity.likeButton.setTag("1");
        handler.sendMessage(msg);
    }
}
