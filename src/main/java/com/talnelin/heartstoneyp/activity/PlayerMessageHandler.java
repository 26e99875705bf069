/*
 * Handles playerHandler messages from source parsing: -4 retries the parse, -1 and -2 show the
 * error from the Desc extra and leave, and 2 starts loading danmaku once clips are ready. Every
 * message is ignored after exiting is set.
 */
package com.talnelin.heartstoneyp.activity;

import android.os.Handler;
import android.os.Message;

import com.valrerel.app.R;
import com.jalnorix.bbs.common.UrlRouter;

import java.util.ArrayList;

class PlayerMessageHandler
  extends Handler {
	  
  PlayerMessageHandler(PlayerActivity playeractivity) {
     super();
     activity = playeractivity;/* Record the outer class reference*/
  }/* Contructor */

    /* outer class*/
    final PlayerActivity activity;

  @Override
  public void handleMessage(android.os.Message message) {
      super.handleMessage(message);
      if(!activity.exiting){
           switch(message.what){
           default:
               break;
           case -4: 
              // retryCount 0 and 1 allow a fresh parse from index 0; at 2 the error is shown and
              // the player is left.
              if(activity.retryCount<2){//允许重试2次
                  activity.currentIndex=0;
                  activity.parseVideoSource("服务器解析", "服务器解析");
                  activity.retryCount++;
              } else {//完全失败就直接返回上一级
                  UrlRouter.showError(activity, "视频解析失败");
                  activity.openArticle();
                  activity.onBackPressed();
              }
              break;
           case -2:
           case -1:
               // The error text comes from the message's Desc bundle entry, so senders of -1 and
               // -2 must attach it.
               UrlRouter.showError(activity, message.getData().getString("Desc"));
               activity.openArticle();
               activity.onBackPressed();
              break;
           // 2 means the clip list is ready. The danmaku status text is appended and the video's
           // danmaku are loaded.
           case 2: 
               new ArrayList<>();
               if(activity.clipSets.size()==0){
               }
               // The danmaku status is appended to the existing info text rather than replacing
               // it.
               activity.infoMessage = (new StringBuilder(String.valueOf(activity.infoMessage))).append(activity.getString(R.string.info_Notification_Danmakuing)).toString();
               activity.infoText.setText(activity.infoMessage);
               // A user whose id is null loads nothing.
               if(activity.currentUser != null) {
                   if(activity.currentUser.getId()!=null)
                       activity.danmakuView.loadDanmaku(activity.acId);
               } else {
                   activity.danmakuView.loadDanmaku(activity.acId);
               }
              break;
           }
      }
  }
}
