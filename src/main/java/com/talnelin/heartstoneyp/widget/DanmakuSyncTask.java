/*
 * Timer task that redraws the view through draw() on each firing, but only while the view is both
 * started and running.
 */
package com.talnelin.heartstoneyp.widget;

import java.util.TimerTask;

class DanmakuSyncTask extends TimerTask {
    final DanmakuView view;

    DanmakuSyncTask(DanmakuView danmakuview){
        this.view = danmakuview;
    }

    @Override
    public void run() {
    	if(view.started && view.running){
	    	view.draw();
	    }
    }
}
