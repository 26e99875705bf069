package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.db.entity.Replay;

class ReplayClickListener implements View.OnClickListener {
	final ForumInfoActivity2 activity;
	final Replay replay;
	ReplayClickListener(ForumInfoActivity2 activity, Replay replay) {
		this.activity = activity;
		this.replay = replay;
	}

	@Override
	public void onClick(View v) {
		// Reports this reply (the popup's report entry), then closes the popup.
		activity.loadComments(replay.Id);
		activity.popupWindow.dismiss();
	}
}
