package com.valrerel.app.navigation;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Positive button of the non-Wi-Fi warning: plays the video anyway.
 */
final class PlayVideoClickListener implements DialogInterface.OnClickListener {
	final Context context;
	final String href;

	PlayVideoClickListener(Context context, String href) {
		this.context = context;
		this.href = href;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LinkRouter.playVideo(context, href);
	}
}
