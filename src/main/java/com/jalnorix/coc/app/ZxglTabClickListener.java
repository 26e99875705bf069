/*
 * Switches the formation screen to another image set when a tab is clicked. It updates the title
 * icon and label from arrays indexed alongside tabIds. For a newly selected tab it then builds a
 * new ImageListModel and GalleryAdapter, attaches the adapter to the gallery and calls loadImages.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.valrerel.app.json.ChannelInfo;

class ZxglTabClickListener implements OnClickListener {
	
	final PageZxglActivity activity;
	
	ZxglTabClickListener(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		String channelUrl = "";
		int channelId = 0;
		int resId = arg0.getId();
		// tabIds, iconIds and labelIds are read with the same index, so the last two need at least
		// as many entries as tabIds. An id not in tabIds leaves the icon and label unchanged.
		for (int i = 0; i < activity.tabIds.length; i++) {
			if (resId == activity.tabIds[i]) {
				activity.titleIcon.setBackgroundResource(activity.iconIds[i]);
				activity.prevButton.setText(activity.getResources().getString(activity.labelIds[i]));
			}
		}
		// Clicking the already selected tab again only refreshes the icon and label.
		if (arg0.getId() != activity.selectedId) {
			switch (arg0.getId()) {
			case R.id.bu_pageZxgl_tkjn:
				channelId = 31;
				channelUrl = "http://www.portal.example/api/coc/images/?id=63073";
				break;
			case R.id.bu_pageZxgl_tkdz:
				channelId = 32;
				channelUrl = "http://www.portal.example/api/coc/images/?id=63098";
				break;
			case R.id.bu_pageZxgl_lbjj:
				channelId = 33;
				channelUrl = "http://www.portal.example/api/coc/images/?id=63183";
				break;
			case R.id.bu_pageZxgl_lbjd:
				channelId = 34;
				channelUrl = "http://www.portal.example/api/coc/images/?id=63554";
				break;
			case R.id.bu_pageZxgl_qichu:
				channelId = 35;
				channelUrl = "http://www.portal.example/api/coc/images/?id=63614";
				break;
			case R.id.bu_pageZxgl_ribin:
				channelId = 36;
				channelUrl = "http://www.portal.example/api/coc/images/?id=62936";
				break;
			case R.id.bu_pageZxgl_bujiu:
				channelId = 37;
				channelUrl = "http://www.portal.example/api/coc/images/?id=128437";
				break;
			case R.id.bu_pageZxgl_busi:
				channelId = 38;
				channelUrl = "http://www.portal.example/api/coc/images/?id=128612";
				break;
			// Unlike in the article listener, the outline tab has its own image set here, channel
			// 39.
			case R.id.bu_pageZxgl_outline:
				channelId = 39;
				channelUrl = "http://www.portal.example/api/coc/images/?id=128739";
				break;
			}
			// selectedId is updated before the load, even for ids with no case, whose channelId of
			// 0 loads nothing.
			activity.selectedId = arg0.getId();
			if (channelId != 0) {
				ChannelInfo channel = new ChannelInfo();
				channel.id = channelId;
				channel.name = "";
				channel.title = "";
				channel.url = channelUrl;
				activity.galleryLoader = new ImageListModel(activity,channel);
				activity.galleryAdapter = new GalleryAdapter(activity,activity.galleryLoader);
				System.out.println(activity.galleryLoader.images);
				activity.gallery.setAdapter(activity.galleryAdapter);
				activity.loadImages();
			}
		}

	}

}
