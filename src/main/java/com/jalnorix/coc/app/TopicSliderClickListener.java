/*
 * Opens the banner slider item this listener was built for, using the context of the holder's
 * owner; the clicked view is ignored.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.view.View.OnClickListener;

import com.valrerel.app.navigation.LinkRouter;
import com.jalnorix.bbs.db.entity.TopicSlider;

class TopicSliderClickListener implements OnClickListener {
	
	final BannerSliderHolder parent;
	final TopicSlider slider;
	
	TopicSliderClickListener(BannerSliderHolder parent,TopicSlider slider) {
		this.parent = parent;
		this.slider = slider;
	}

	@Override
	public void onClick(View arg0) {
		LinkRouter.openSlider(parent.owner.context, slider, false);
	}

}
