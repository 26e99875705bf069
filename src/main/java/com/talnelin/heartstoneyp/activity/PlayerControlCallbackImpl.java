/*
 * Reacts to player events: completion leaves the screen, errors fall back to lower qualities and
 * then to re-parsing the source, preparation sets the aspect-ratio icon, and the first resume
 * finishes start-up. It shares currentIndex, retryCount and playStarted with the activity.
 */
package com.talnelin.heartstoneyp.activity;

import com.valrerel.app.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.talnelin.heartstoneyp.callback.VideoCallback;

class PlayerControlCallbackImpl
  implements VideoCallback {
	  
    PlayerControlCallbackImpl(PlayerActivity playeractivity) {
       super();
       activity = playeractivity;/* Record the outer class reference*/
    }/* Contructor */

    /* outer class*/
   final PlayerActivity activity;

  @Override
  public final void onComplete() {
      activity. onBackPressed();
  }

  @Override
  public final void onError(int i) {
      int errorID =i;
      switch(errorID){
          // Codes -4 and -3 step down one quality; for example index 2 becomes 1, and only when
          // the index passes 0 to -1 is the source parsed again.
          case -4:
          case -3:
              activity.currentIndex--;
              if(activity.currentIndex==-1){
                  activity. setResult(errorID);
                  // Retries run with retryCount 0 and 1; the third failure resets the count, shows
                  // the error, opens the article and closes the player.
                  if(activity. retryCount<2){//允许重试2次
                      activity. currentIndex=0;
                      activity. parseVideoSource("服务器解析", "服务器解析");
                      activity. retryCount++;
                  } else {//完全失败就直接返回上一级
                      activity. retryCount=0;
                      UrlRouter.showError(activity, "视频解析失败");
                      activity. openArticle();
                      activity. finish();
                  }
              } else {
                  // With skipOneSource set, landing on index 1 steps straight on to 0.
                  if(activity.currentIndex==1)
                      if(activity.skipOneSource)
                          activity.currentIndex--;
                  // Before playback has started the fallback is reported in the info text;
                  // afterwards a toast is used.
                  if(!activity.playStarted) {
                      activity.infoMessage = activity.infoMessage+activity. getString(R.string.info_Notification_Decoding)+String.format(activity. getString(R.string.info_Notification_Trying), activity.qualityNames[activity. currentIndex]);
                      activity.infoText.setText(activity.infoMessage);
                  }else
                      activity.showToast((new StringBuilder("解码失败！"+String.format(activity. getString(R.string.info_Notification_Trying), activity.qualityNames[activity. currentIndex]))).toString());
                  activity.startPlayback();
              }
              break;
          // Any other error code skips the fallback and goes straight to re-parsing.
          default:
           	 activity. setResult(errorID);
           	 if(activity. retryCount<2){//允许重试2次
                 activity. currentIndex=0;
                 activity. parseVideoSource("服务器解析", "服务器解析");
                 activity. retryCount++;
             } else {//完全失败就直接返回上一级
                 activity. retryCount=0;
                 UrlRouter.showError(activity, "视频解析失败");
                 activity. openArticle();
                 activity. finish();
             }
               break;
      }
  }

  @Override
  public final void onPlay() {
      activity.danmakuView.pause();
  }

  @Override
  public final void onPrepared(int i) {
      // Only 1 selects the 16:9 icon; 0 and any other value get 4:3.
      switch(i){
      case 1: 
          activity.setRatioIcon(R.drawable.ic_aspectratio_169);
          break;

      case 0: 
      default:
          activity.setRatioIcon(R.drawable.ic_aspectratio_43);
          break;
      }
  }

  @Override
  public final void onResume() {
      // Start-up work runs only on the first resume; each later resume just hides the loading mask
      // and resumes the danmaku.
      if(!activity.playStarted) {
          activity.playStarted = true;
          activity.onVideoPrepared();
          activity.videoView.pause(false);
          activity.updateVideoInfo();
      }
      activity.hideLoadingDelayed();
      activity.danmakuView.resume();
  }
}
