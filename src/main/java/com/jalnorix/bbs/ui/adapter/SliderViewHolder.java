/*
 * Binds one banner row of TopicSliderAdapter. bind maps the adapter's unbounded position onto a
 * real slide by modulo, loads that slide's image through the adapter's shared image loader, or the
 * default banner when the slide has no image URL, and installs a click listener for the slide. The
 * list of slides must not be empty when bind is called, which the adapter checks beforehand.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.lib.common.StringUtils;

public class SliderViewHolder {
	private Context context;
	private View rootView;

	private ImageView imageView;
	private int position;

	final TopicSliderAdapter owner;
	
	public SliderViewHolder(TopicSliderAdapter owner,Context context, View rootView) {
		this.owner = owner;
		this.context = context;
		this.rootView = rootView;
		this.imageView = (ImageView) rootView.findViewById(R.id.viewflow_image);
	}

	public void bind(int position) {
		// Wraps the position into the slides list. With 3 slides, position 7 maps to slide 1.
		this.position = position % owner.slides.size();

		final TopicSlider slider = owner.slides.get(this.position);
		if(!StringUtils.isEmpty(slider.Slider)){
			owner.imageLoader.displayImage(slider.Slider, imageView,
					owner.displayOptions);
		}
		else {
			owner.imageLoader.displayImage("drawable://" + R.drawable.banner_default, imageView);
		}

		rootView.setOnClickListener(new SliderClickListener(this, slider));
	}

}
