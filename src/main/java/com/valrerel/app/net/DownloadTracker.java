package com.valrerel.app.net;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.valrerel.app.MainApp;
import com.valrerel.app.navigation.AppConfig;

import java.io.File;

/**
 * Follows the downloads that MainApp.downloadFile starts: when one completes its name leaves
 * MainApp.downloadNames, and a finished .apk is offered for installation.
 */
public class DownloadTracker extends BroadcastReceiver {

	public DownloadTracker() {
		MainApp.getInstance().registerReceiver(this, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
		String name = MainApp.downloadNames.remove(id);
		if (name != null && name.endsWith(".apk"))
			MainApp.getInstance().installApk(new File(Environment.getExternalStorageDirectory() + "/" + AppConfig.downloadDirName, name));
	}
}
