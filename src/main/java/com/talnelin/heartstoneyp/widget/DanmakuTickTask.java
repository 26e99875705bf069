/*
 * Timer task that, while the view is started and running, distributes the messages that are due
 * and then advances the view's timing by 1000.
 */
package com.talnelin.heartstoneyp.widget;

import java.util.TimerTask;

class DanmakuTickTask extends TimerTask {
    final DanmakuView view;

    DanmakuTickTask(DanmakuView danmakuview) {
        this.view = danmakuview;
    }

    @Override
    public void run(){
    	if(view.started && view.running){
    		view.distributeMessages();
    		// timing grows by a fixed 1000 per firing, so it tracks real time only if the timer
    		// fires at that interval.
    		view.timing = view.timing + 1000L;
        }
    }
}
