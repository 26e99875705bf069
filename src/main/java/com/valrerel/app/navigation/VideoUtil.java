/*
 * Plays a video URL through LinkRouter's Wi-Fi-checked playback.
 */
package com.valrerel.app.navigation;

import android.content.Context;

public class VideoUtil {
	public static void playVideo(Context context, String url) {
		LinkRouter.playVideoWithWifiCheck(context, url);
	}
}
