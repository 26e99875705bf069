/*
 * Posts one empty message per Timer tick to the activity's countdown handler, so view updates run
 * off the Timer thread.
 */
package com.jalnorix.bbs.ui.user;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final GetMobileCodeClickListener outer;

    CountdownTask(GetMobileCodeClickListener listener) {
        this.outer = listener;

    }

    @Override
    public void run() {
        outer.activity.timerHandler.sendEmptyMessage(0);
    }
}
