/*
 * Opens the bound slide through UrlRouter, using the context of the adapter that owns the holder.
 * A new listener replaces the old one each time the holder binds.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.TopicSlider;

class SliderClickListener implements View.OnClickListener {

	final TopicSlider slider;
	final SliderViewHolder holder;

	SliderClickListener(SliderViewHolder holder, TopicSlider slider) {
		this.holder = holder;
		this.slider = slider;
	}
	@Override
	public void onClick(View v) {
		UrlRouter.openSlider(holder.owner.context, slider);
	}

}
