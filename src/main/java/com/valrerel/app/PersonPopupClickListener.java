/*
 * Handles a click in the class popup. It dismisses the popup if it is showing, maps the clicked
 * row to a channel id from 10 to 13 with its AppConfig guide URL, and opens that channel through
 * CenterFragment.openChannel.
 */
package com.valrerel.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.valrerel.app.navigation.AppConfig;

class PersonPopupClickListener implements OnClickListener {
	final CenterFragment centerFragment;
	PersonPopupClickListener(CenterFragment fragment) {
		centerFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (centerFragment.personPopup != null && centerFragment.personPopup.isShowing()) {
			centerFragment.personPopup.dismiss();
		}

		int channelId = 0;
		// The row's tag text becomes the channel name, so each row must carry a tag.
		String channelName = v.getTag().toString();
		String channelUrl = "";
		boolean searchBool = false;

		int vid = v.getId();

		if (vid == R.id.center_person01) {
			channelId = 10;
			channelUrl = AppConfig.warriorGuideUrl;
		} else if (vid == R.id.center_person02) {
			channelId = 11;
			channelUrl =  AppConfig.assassinGuideUrl;
		} else if (vid == R.id.center_person03) {
			channelId = 12;
			channelUrl =  AppConfig.mageGuideUrl;
		} else if (vid == R.id.center_person04) {
			channelId = 13;
			channelUrl = AppConfig.archerGuideUrl;
		}

		// A view id outside the four rows still opens a channel, with id 0 and an empty URL.
		centerFragment.openChannel(channelId, channelName, channelUrl, searchBool);
	}

}
