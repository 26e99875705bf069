/*
 * Turns drag gestures on the player screen into seeking and volume changes by writing into shared
 * fields of a PlayerActivity. onDown raises touchDown, and the first onScroll after it picks the
 * axis and clears the flag, so later scroll events of that drag keep the same axis. Horizontal
 * drags move seekPosition and call the activity's onStartTrackingTouch. Vertical drags that start
 * in the right third of the screen step the music volume by one per event.
 */
package com.talnelin.heartstoneyp.activity;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.valrerel.app.R;

class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PlayerActivity player;
	
	PlayerGestureListener(PlayerActivity player)
	{
		this.player = player;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		player.touchDown = true;
		return false;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// 1: horizontal scroll, 2: vertical scroll
		if(player.touchDown) {
			// Ties count as horizontal.
			if(Math.abs(distanceX) >= Math.abs(distanceY)){
				player.scrollAxis = 1;
			} else {
				player.scrollAxis = 2;
			}
		}
			// 左右滑屏控制播放时间
			if(player.scrollAxis == 1) {
				if(Math.abs(distanceX) > Math.abs(distanceY)) {
					player.volumeLayout.setVisibility(View.INVISIBLE);
					if(player.seekPosition <= 0)
						player.seekPosition = 0;
					if(player.seekPosition > player.videoView.getVideoDuration())
						player.seekPosition = (int)player.videoView.getVideoDuration();
					// distanceX is the previous x minus the current x, so a rightward drag is
					// negative and seeks forward; at 250 per pixel, a 4 px step adds 1000.
					if(distanceX < 0)
						player.seekPosition += Math.abs(distanceX)*250;
					else
						player.seekPosition -= Math.abs(distanceX)*250;	
					player.onStartTrackingTouch(player.seekBar);
				}
				// 右侧上下滑动调节音量
			} else if (player.scrollAxis == 2) {
				// Integer division: on a 1080 px wide screen, 1080 / 3 * 2 = 720, so only drags
				// that began right of x 720 change the volume.
				if(e1.getX() > player.screenWidthPx / 3 * 2 && e1.getX() < player.screenWidthPx) {
					if(Math.abs(distanceY) > Math.abs(distanceX)) {
						player.volumeLayout.setVisibility(View.VISIBLE);
						player.currentVolume = player.audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );
						if(Math.abs(distanceY) > Math.abs(distanceX)) {
							// Moves under 2 dp in either direction leave the volume alone;
							// distanceY is positive when the finger moves up, which raises it.
							if(distanceY >= player.dpToPx(player.getApplicationContext(), 2)) {
								if(player.currentVolume < player.maxVolume)
									player.currentVolume++;
								player.volumeIcon.setImageResource(R.drawable.souhu_player_volume);
							} else if(distanceY <= -player.dpToPx(player.getApplicationContext(), 2)) {
								if(player.currentVolume > 0) {
									player.currentVolume--;
									if(player.currentVolume == 0) {
										player.volumeIcon.setImageResource(R.drawable.souhu_player_silence);
									}
								}
							}
							// Integer division rounds down, so 7 of 15 gives 700 / 15 = 46
							// percent.
							int percentage = (player.currentVolume * 100) / player.maxVolume;
							player.volumePercentText.setText(percentage + "%");
							// Flag 0 sets the level without showing the system volume panel.
							player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, player.currentVolume, 0); 
						}
					}
				}
			}
		player.touchDown = false;
		return false;
	}
}
