/*
 * Click listener that closes the chat room screen by finishing the activity it was given.
 */
package com.valrerel.app.chat;

import android.view.View;

class FinishClickListener implements android.view.View.OnClickListener {
    final ChatroomActivity activity;

    FinishClickListener(ChatroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
