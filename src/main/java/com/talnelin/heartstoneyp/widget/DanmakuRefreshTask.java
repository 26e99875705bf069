/*
 * Timer task that calls the view's updateFrame on each firing, but only while the view is both
 * started and running; otherwise the firing does nothing.
 */
package com.talnelin.heartstoneyp.widget;

import java.util.TimerTask;

class DanmakuRefreshTask extends TimerTask {
    final DanmakuView view;

    DanmakuRefreshTask(DanmakuView danmakuview) {
        this.view = danmakuview;
    }

    @Override
    public void run(){
    	if(view.started && view.running){
    		view.updateFrame();
    	}
    }
   
}
