package com.jalnorix.lib.widget;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

/**
 * Waits fadeOut milliseconds on a background thread, then fades the indicator out on the UI
 * thread. restart() starts the wait again while it runs.
 */
class FadeOutTask extends AsyncTask<Void, Void, Void> {

	final ViewFlowCircleIndicator indicator;
	boolean running = true;
	private int elapsed = 0;

	FadeOutTask(ViewFlowCircleIndicator indicator) {
		this.indicator = indicator;
	}

	public synchronized void restart() {
		elapsed = 0;
	}

	@Override
	protected Void doInBackground(Void... params) {
		while (running) {
			try {
				Thread.sleep(1);
				synchronized (this) {
					elapsed++;
					if (elapsed >= indicator.fadeOut) {
						running = false;
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		indicator.fadeAnimation = AnimationUtils.loadAnimation(indicator.getContext(), android.R.anim.fade_out);
		indicator.fadeAnimation.setAnimationListener(indicator.listener);
		indicator.startAnimation(indicator.fadeAnimation);
	}
}
