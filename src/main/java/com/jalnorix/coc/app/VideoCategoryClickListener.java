/*
 * Switches the video list between three categories when a tab is clicked. It recolours the tabs,
 * then for a newly chosen tab builds a fresh PagedLoader and VideoArticleListAdapter on the
 * activity and starts loadVideos.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.net.PagedLoader;

class VideoCategoryClickListener implements OnClickListener {

	final PageVideoListActivity activity;

	VideoCategoryClickListener(PageVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		int channelId = 0;
		String channelUrl = "";
		Button button;
		// Every tab in tabButtonIds is repainted, the clicked one orange and the rest deep gray,
		// even when the clicked tab is already selected.
		for (int i = 0; i < activity.tabButtonIds.length; i++) {
			button = (Button) activity.findViewById(activity.tabButtonIds[i]);
			if (arg0.getId() == activity.tabButtonIds[i]) {
				button.setBackgroundResource(R.drawable.btn_orange1);

			} else {
				button.setBackgroundResource(R.drawable.btn_gray_deep);
			}
		}
		if (arg0.getId() != activity.selectedTab) {
			switch (arg0.getId()) {
			case R.id.bu_pageHome_channel_video:
				channelId = 11;
				channelUrl = "http://www.portal.example/api/g/cat/?g=coc&id=COC视频攻略&list=video&v=2";
				break;
			case R.id.bu_pageHome_channel_company:
				channelId = 12;
				channelUrl = "http://www.portal.example/api/g/cat/?g=coc&id=COC5本视频&list=video&v=2";
				break;
			case R.id.bu_pageHome_channel_manual:
				channelId = 13;
				channelUrl = "http://www.portal.example/api/g/cat/?g=coc&id=COC6本视频&list=video&v=2";
				break;
			}
			// selectedTab changes even for an id with no case, in which case channelId stays 0 and
			// nothing is reloaded. Clicking the selected tab again skips the reload entirely.
			activity.selectedTab = arg0.getId();
			if (channelId != 0) {
				ChannelInfo channel = new ChannelInfo();
				channel.id = channelId;
				channel.name = "";
				channel.title = "";
				channel.url = channelUrl;
				activity.channelLoader = new PagedLoader(activity,channel);
				activity.adapter = new VideoArticleListAdapter(activity,activity.channelLoader);
				activity.listView.setAdapter(activity.adapter);
				activity.loadVideos();
			}
		}

	}

}
