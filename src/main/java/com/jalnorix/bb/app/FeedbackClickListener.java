/*
 * On a click, builds a FeedbackAgent on the settings dialog's context, syncs it, and then opens
 * its feedback screen.
 */
package com.jalnorix.bb.app;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

class FeedbackClickListener implements View.OnClickListener {
	final SettingsDialog dialog;

	FeedbackClickListener(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		FeedbackAgent feedbackAgent = new FeedbackAgent(dialog.context);
		feedbackAgent.sync();
		feedbackAgent.startFeedbackActivity();
	}
}
