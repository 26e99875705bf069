/*
 * On click, sends a user without a usable access key to the forum login screen, and otherwise asks
 * the chat room to show its photo dialog.
 */
package com.valrerel.app.chat;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.MainApp;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.valrerel.app.navigation.StringUtils;

class LoginOrActionClickListener implements android.view.View.OnClickListener {
    final ChatroomActivity activity;

    LoginOrActionClickListener(ChatroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any one of three gaps counts as logged out: no account manager, no user, or an empty
        // access key.
        if (MainApp.getInstance().accountManager == null || MainApp.getInstance().accountManager.user == null
                || StringUtils.isEmpty(MainApp.getInstance().accountManager.user.AccessKey)) {
            Intent intent = new Intent(activity.context, ForumLoginActivity.class);
            activity.context.startActivity(intent);
        } else {
            activity.showPhotoDialog();
        }
    }
}
