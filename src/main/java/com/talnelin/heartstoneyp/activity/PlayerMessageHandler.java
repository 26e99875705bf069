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
      // Messages that arrive after release are dropped.
      if(!activity.released){
           switch(message.what){
           default:
               break;
           // On -4, the source is re-parsed by the server from source 0, at most twice (retryCount
           // 0 and 1). After that an error is shown, the article is opened and the screen goes
           // back.
           case -4: 
              if(activity.retryCount<2){//允许重试2次
                  activity.sourceIndex=0;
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
               message.getData().getString("Desc");
              break;
           // 2 means the clip list is ready. An empty clipList sets the selector to -1, then the
           // danmaku status text is appended.
           case 2: 
               new ArrayList<>();
               if(activity.clipList.size()==0){
                   activity.clipSelector.select(-1);
               }
               activity.statusText = (new StringBuilder(String.valueOf(activity.statusText))).append(activity.getString(R.string.info_Notification_Danmakuing)).toString();
               activity.statusView.setText(activity.statusText);
               // A user with a non-null id sends danmakuText. A user whose id is null sends
               // nothing.
               if(activity.currentUser != null) {
                   if(activity.currentUser.getId()!=null)
                       activity.danmakuView.sendDanmaku(activity.danmakuText);
               } else {
                   activity.danmakuView.sendDanmaku("13000000000");
               }
              break;
           }
      }
  }
}
