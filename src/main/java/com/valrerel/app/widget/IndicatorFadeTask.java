/*
 * Runs a background countdown for a ViewFlowCircleIndicator, then starts the platform fade-out
 * animation on the indicator, using the indicator's listener. doInBackground counts about once per
 * millisecond until fadeDuration is reached, and reset lets the indicator restart the count while
 * the task runs.
 */
package com.valrerel.app.widget;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

class IndicatorFadeTask extends AsyncTask<Void, Void, Void> {

    ViewFlowCircleIndicator indicator;
    private int elapsed = 0;
    boolean running = true;

    IndicatorFadeTask(ViewFlowCircleIndicator indicator) {
        this.indicator = indicator;
    }


    /**
     * 每毫秒计数一次，计数达到淡出时长后结束
     */
    protected Void runTimer(Void... params) {
        while (running) {
            try {
                Thread.sleep(1);
                synchronized (this) {
                    elapsed++;
                    // The count is checked under the same lock as reset, so a reset between ticks
                    // restarts the full wait, e.g. 500 more ticks for a fadeDuration of 500.
                    if (elapsed == indicator.fadeDuration) {
                        running = false;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public synchronized void reset() {
        elapsed = 0;
    }

    /**
     * Called from onPostExecute on the UI thread, so it can start a view animation.
     */
    protected void onFinished(Void result) {
        indicator.fadeAnimation = AnimationUtils.loadAnimation(indicator.getContext(), android.R.anim.fade_out);
        indicator.fadeAnimation.setAnimationListener(indicator.animationListener);
        indicator.startAnimation(indicator.fadeAnimation);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return runTimer(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onFinished(result);
    }
}
