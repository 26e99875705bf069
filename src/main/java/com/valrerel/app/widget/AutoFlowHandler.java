/*
 * Drives ViewFlow auto-play: each message advances to the next child, wrapping at the end, then
 * schedules the next message after flowInterval.
 */
package com.valrerel.app.widget;

import android.os.Handler;
import android.os.Message;

class AutoFlowHandler extends Handler {

    ViewFlow flowView;

    AutoFlowHandler(ViewFlow flowView) {
        this.flowView = flowView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Example: with 3 children at position 2, it snaps to (2+1)%3 = 0.
        if (flowView.getChildCount() > 0 && flowView.viewCount > 1) {
            // 轮播
            flowView.snapToScreen((flowView.currentPosition + 1) % flowView.getChildCount());
        }
        
        // The message is rescheduled even when nothing moved, so the loop keeps running.
        sendMessageDelayed(flowView.flowHandler.obtainMessage(0), flowView.flowInterval);
    }
}
