/*
 * Receives a broadcast carrying text in its content extra, resumes playback the same way the play
 * button does, and shows that text as a danmaku.
 */
package com.talnelin.heartstoneyp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public  class ContentReceiver extends BroadcastReceiver {

	final PlayerActivity activity;
	public ContentReceiver(PlayerActivity playeractivity) {
		super();
		activity = playeractivity;/* Record the outer class reference*/
	}/* Contructor */

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing content extra yields null, which is passed on to showDanmaku unchanged.
		String content = intent.getStringExtra("content");
        activity.infoText.setVisibility(View.GONE);
        if(activity.postViewHelper.isShowing())
             activity.resetPlayerState();
        activity.resumeVideo();
        activity.pauseButton.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.INVISIBLE);
            activity.showDanmaku(content, 5);
	}

}
