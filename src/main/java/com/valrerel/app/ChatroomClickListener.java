/*
 * Opens ChatroomActivity for the first stored chat room, or shows a toast when none is stored.
 */
package com.valrerel.app;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.valrerel.app.chat.ChatroomActivity;
import com.valrerel.app.navigation.LinkRouter;

class ChatroomClickListener implements OnClickListener {
	final CenterFragment centerFragment;
	ChatroomClickListener(CenterFragment fragment) {
		centerFragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		MainApp mainApp = MainApp.getInstance();
		if (mainApp.shareHelper.getChatrooms() != null && mainApp.shareHelper.getChatrooms().size() > 0) {
			// The chosen room is handed over through the MainApp singleton's chatroomInfo field
			// rather than the intent, so it must be set before the start.
			mainApp.chatroomInfo = mainApp.shareHelper.getChatrooms().get(0);
			Intent intent = new Intent(centerFragment.homeActivity, ChatroomActivity.class);
			centerFragment.homeActivity.startActivity(intent);
		} else {
			LinkRouter.showToast(centerFragment.homeActivity, "即将开放聊天室");
		}
	}

}
