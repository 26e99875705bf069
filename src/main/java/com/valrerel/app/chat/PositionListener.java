/*
 * Forwards each screen change reported by the scrolling widget to the chat room's face page
 * selection.
 */
package com.valrerel.app.chat;

import com.valrerel.app.widget.OnScreenChangeListener;

class PositionListener implements OnScreenChangeListener {
    final ChatroomActivity activity;

    PositionListener(ChatroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenChange(int whichScreen) {
        activity.selectFacePage(whichScreen);
    }
}
