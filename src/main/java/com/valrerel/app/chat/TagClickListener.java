/*
 * Handles a tap on a view whose Integer tag holds a face page index: selects that page and snaps
 * faceScrollLayout to the same screen.
 */
package com.valrerel.app.chat;

import android.view.View;

class TagClickListener implements android.view.View.OnClickListener {
    final ChatroomActivity activity;

    TagClickListener(ChatroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        activity.selectFacePage(position);
        activity.faceScrollLayout.snapToScreen(position);
    }
}
