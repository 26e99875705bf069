package com.valrerel.app.navigation;

import android.content.Context;
import android.content.DialogInterface;

import com.valrerel.app.MainApp;

/**
 * Positive button of the download warning: starts the download through MainApp.
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	final Context context;
	final String url;

	ConfirmDownloadListener(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((MainApp) context.getApplicationContext()).downloadFile(url);
	}
}
