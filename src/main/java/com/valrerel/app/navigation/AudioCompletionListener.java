/*
 * Restores a playback view when a MediaPlayer finishes. It stops and resets the player, stops the
 * animation, sets the shared ImageOpener.playFinished flag, and puts back an idle icon, audio2
 * when isSelf is true and audio_left2 otherwise. Any exception during this becomes a toast on the
 * stored context.
 */
package com.valrerel.app.navigation;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.valrerel.app.R;

final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
	final AnimationDrawable animation;
	final boolean isSelf;
	final ImageView icon;
	final Context context;
	
	AudioCompletionListener(AnimationDrawable animation, boolean isSelf, ImageView icon, Context context){
		this.animation = animation;
		this.isSelf = isSelf;
		this.icon = icon;
		this.context = context;
	};
	
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		try {
			mediaPlayer.stop();
			mediaPlayer.reset();
			animation.stop();
			ImageOpener.playFinished = true;
			if (isSelf) {
				icon.setImageResource(R.drawable.audio2);
			}
			else {
				icon.setImageResource(R.drawable.audio_left2);
			}
			// Rewinds the animation to its first frame so the next playback starts from the
			// beginning.
			animation.selectDrawable(0);
		}
		catch (Exception e1) {
			LinkRouter.showToast(context, "读取语音文件失败!");
		}
	}
}
