/*
 * Handles clicks on the home screen's channel buttons and search button for CenterFragment. A
 * click clears the selection on all nine buttons, selects the clicked one, picks a channel id and
 * an AppConfig URL by view id, and opens the list through CenterFragment.openChannel. Button 5
 * instead shows a popup with four rows wired to the fragment's personListener. Button 9 opens
 * UrlRouter's home. Neither of these two opens a channel.
 */
package com.valrerel.app;

import android.content.res.Resources;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.StringUtils;
import com.jalnorix.bbs.common.UrlRouter;

class CenterButtonClickListener implements OnClickListener {
	final CenterFragment centerFragment;
	CenterButtonClickListener(CenterFragment fragment) {
		centerFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		// With an empty search box the search button does nothing, and it returns before any
		// selection state changes.
		if (vid == R.id.search_button && StringUtils.isEmpty(centerFragment.searchEditor.getText().toString()))
			return;

		centerFragment.centerBtn01.setSelected(false); 
		centerFragment.centerBtn02.setSelected(false); 
		centerFragment.centerBtn03.setSelected(false); 
		centerFragment.centerBtn04.setSelected(false); 
		centerFragment.centerBtn05.setSelected(false); 
		centerFragment.centerBtn06.setSelected(false); 
		centerFragment.centerBtn07.setSelected(false); 
		centerFragment.centerBtn08.setSelected(false); 
		centerFragment.centerBtn09.setSelected(false); 
		
		int channelId = 0;
		// Every view routed here must carry a tag, because its text becomes the channel name.
		String channelName = v.getTag().toString();
		String channelUrl = "";
		boolean searchBool = false;
		
		// The search button is never marked selected, so after a search all nine buttons stay
		// cleared.
		if (vid != R.id.search_button) v.setSelected(true);

		if (vid == R.id.center_btn01) {
			channelId = 1;
			channelUrl = AppConfig.newsUrl;
		} else if (vid == R.id.center_btn02) {
			channelId = 2;
			channelUrl = AppConfig.gameDataUrl;
		} else if (vid == R.id.center_btn03) {
			channelId = 3;
			channelUrl = AppConfig.hotArticlesUrl;
		} else if (vid == R.id.center_btn04) {
			channelId = 4;
			channelUrl =  AppConfig.beginnerGuideUrl;
		} else if (vid == R.id.center_btn05) {
			channelId = 5;
			View pwContentView = View.inflate(centerFragment.homeActivity, R.layout.person_popwindow, null);
			
			centerFragment.centerPerson01 = (LinearLayout) pwContentView.findViewById(R.id.center_person01);
			centerFragment.centerPerson02 = (LinearLayout) pwContentView.findViewById(R.id.center_person02);
			centerFragment.centerPerson03 = (LinearLayout) pwContentView.findViewById(R.id.center_person03);
			centerFragment.centerPerson04 = (LinearLayout) pwContentView.findViewById(R.id.center_person04);
			
			centerFragment.centerPerson01.setOnClickListener(centerFragment.personListener);
			centerFragment.centerPerson02.setOnClickListener(centerFragment.personListener);
			centerFragment.centerPerson03.setOnClickListener(centerFragment.personListener);
			centerFragment.centerPerson04.setOnClickListener(centerFragment.personListener);

			Resources resources = centerFragment.homeActivity.getResources();
			DisplayMetrics dm = resources.getDisplayMetrics();
			// Converts 330 by 120 dp to pixels with rounding; for example, at density 2.0 the
			// popup is 660 by 240 px.
			int pwWidth = (int) (dm.density * 330.0F + 0.5F);
			int pwHeight = (int) (dm.density * 120.0F + 0.5F);

			centerFragment.personPopup = new PopupWindow(pwContentView, pwWidth, pwHeight);
			centerFragment.personPopup.setFocusable(true);
			centerFragment.personPopup.setOutsideTouchable(true);
			centerFragment.personPopup.setBackgroundDrawable(new BitmapDrawable());
			int centerBtnViewHeight = centerFragment.centerBtnView.getHeight();
			// Centers the popup horizontally. For y, with a strip height of 300 and a button
			// height of 90: 200 - (100 - 90) / 2 = 195, so y = screen height - (195 + popup
			// height).
			int x = (dm.widthPixels - centerFragment.personPopup.getWidth()) / 2;
			int y = dm.heightPixels - (centerBtnViewHeight / 3 * 2 - (centerBtnViewHeight / 3 - v.getHeight()) / 2 + centerFragment.personPopup.getHeight());

			centerFragment.personPopup.showAtLocation(v, Gravity.LEFT
					| Gravity.TOP, x, y);

		} else if (vid == R.id.center_btn06) {
			channelId = 6;
			channelUrl =  AppConfig.advancedGuideUrl;
		} else if (vid == R.id.center_btn07) {
			channelId = 7;
			channelUrl = AppConfig.pveTipsUrl;
		} else if (vid == R.id.center_btn08) {
			channelId = 8;
			channelUrl =  AppConfig.pvpTipsUrl;
		} else if (vid == R.id.center_btn09) {
			channelId = 9;
			UrlRouter.openHome(centerFragment.homeActivity);
		} else if (vid == R.id.search_button) {
			// Id -1 marks a search; the typed text is URI-encoded and appended to the search URL.
			channelId = -1;
			channelUrl = AppConfig.searchUrl
					+ Uri.encode(centerFragment.searchEditor.getText().toString());
			System.out.println(channelUrl);
			searchBool = true;
		}

		// Buttons 5 and 9 have already acted above, so only the other buttons open a channel list.
		if (vid != R.id.center_btn05 && vid != R.id.center_btn09) {
			centerFragment.openChannel(channelId, channelName, channelUrl, searchBool);
		}
	}

}
