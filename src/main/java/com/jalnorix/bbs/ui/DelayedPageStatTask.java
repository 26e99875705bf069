/*
 * Posted 500 ms after BaseActivity.onCreate; it records the page stat unless the activity has
 * already set started.
 */
package com.jalnorix.bbs.ui;

/**
 * 延时打点统计任务
 */
class DelayedPageStatTask implements Runnable {

    DelayedPageStatTask(BaseActivity ba) {
        activity = ba;
    }

    final BaseActivity activity;

    public void run() {
        if (!activity.started) {
            activity.recordPageStat();
        }
    }
}
