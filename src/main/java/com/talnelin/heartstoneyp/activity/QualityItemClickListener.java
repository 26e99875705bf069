/*
 * Switches playback to the quality tapped in the popup: the name at the tapped position maps LD,
 * HD and SD to currentIndex 0, 1 and 2, and the player is rebuilt for that index.
 */
package com.talnelin.heartstoneyp.activity;

import android.view.View;
import android.widget.AdapterView;

class QualityItemClickListener
  implements android.widget.AdapterView.OnItemClickListener {
	  
      QualityItemClickListener(PlayerActivity playeractivity) {
             super();
             activity = playeractivity;/* Record the outer class reference*/
      }/* Contructor */

    /* outer class*/
    final PlayerActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The position indexes qualityList directly, so the popup rows must be in the same order
        // as that list; names other than the three do nothing.
        if(activity.qualityList != null) {
            if("LD".equals(activity.qualityList.get(i))){
                activity.currentIndex = 0;
                
                //重置当前播放状态
                activity.videoView.release();
                // The old player is released first, then listeners and state are reset before a
                // new player is built.
                activity.initListeners();
                activity.initState();
                //重新开始播放
                activity.videoView.initPlayer(activity, activity.checkFlag(activity.currentIndex));
                // getCurrentClips is read after currentIndex changes, so it supplies the segments
                // for the new quality.
                activity.videoView.setDataSegments(activity.getCurrentClips());
                activity.videoView.prepare();
                activity.videoView.resume();
            }
            if("HD".equals(activity.qualityList.get(i))){
                activity.currentIndex = 1;
                //重置当前播放状态
                activity.videoView.release();
                activity.initListeners();
                activity.initState();
                //重新开始播放
                activity.videoView.initPlayer(activity, activity.checkFlag(activity.currentIndex));
                activity.videoView.setDataSegments(activity.getCurrentClips());
                activity.videoView.prepare();
                activity.videoView.resume();
            }
            if("SD".equals(activity.qualityList.get(i))){
                activity.currentIndex = 2;
                //重置当前播放状态
                activity.videoView.release();
                activity.initListeners();
                activity.initState();
                //重新开始播放
                activity.videoView.initPlayer(activity, activity.checkFlag(activity.currentIndex));
                activity.videoView.setDataSegments(activity.getCurrentClips());
                activity.videoView.prepare();
                activity.videoView.resume();
            }
        }
    }
}
