package com.valrerel.app.navigation;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.valrerel.app.R;

/**
 * Plays a downloaded voice message and animates its icon until AudioCompletionListener puts the
 * still image back.
 */
public class ImageOpener {
	/**
	 * False while a clip plays; a second tap during playback is ignored.
	 */
	public static boolean playFinished = true;
	private static MediaPlayer player;

	public static void openImage(Context context, View view, ImageView icon, String path, boolean isSelf) {
		if (!playFinished)
			return;
		AnimationDrawable animation = new AnimationDrawable();
		int[] frames = isSelf ? new int[]{R.drawable.audio0, R.drawable.audio1, R.drawable.audio2}
				: new int[]{R.drawable.audio_left0, R.drawable.audio_left1, R.drawable.audio_left2};
		for (int frame : frames)
			animation.addFrame(context.getResources().getDrawable(frame), 300);
		animation.setOneShot(false);
		icon.setImageDrawable(animation);
		try {
			if (player == null)
				player = new MediaPlayer();
			player.reset();
			player.setDataSource(path);
			player.setOnCompletionListener(new AudioCompletionListener(animation, isSelf, icon, context));
			player.prepare();
			player.start();
			playFinished = false;
			animation.start();
		} catch (Exception e) {
			LinkRouter.showToast(context, "读取语音文件失败!");
		}
	}
}
