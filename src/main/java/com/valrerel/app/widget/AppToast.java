/*
 * Builds a short Android toast and, when sound was asked for, plays the app's notification sound
 * as the toast shows. The sound and the text are independent, so the toast appears even when no
 * player could be made.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.valrerel.app.R;

/**
 * A short toast that can announce itself with the app's notification sound.
 */
public class AppToast {
	private final Toast toast;
	private final Context context;
	private final boolean sound;

	private AppToast(Context context, CharSequence text, boolean sound) {
		this.context = context;
		this.toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		this.sound = sound;
	}

	public static AppToast makeText(Context context, CharSequence text, boolean sound) {
		return new AppToast(context, text, sound);
	}

	public void show() {
		if (sound) {
			MediaPlayer player = MediaPlayer.create(context, R.raw.notificationsound);
			// MediaPlayer.create returns null when it cannot prepare the resource, and the toast
			// then shows silently.
			if (player != null) {
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Each show makes its own player, and this releases it once the sound
						// ends.
						mp.release();
					}
				});
				player.start();
			}
		}
		toast.show();
	}
}
