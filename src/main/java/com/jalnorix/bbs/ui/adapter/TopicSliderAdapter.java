/*
 * Banner carousel adapter that reports a near-endless item count, so the flow view can keep
 * scrolling in one direction. Every position is mapped back to a real slide by modulo, both in
 * SliderViewHolder.bind for the image and in showTitle for the caption shown in the external
 * titleView. Rows are reused through holders stored as view tags, and all holders share this
 * adapter's image loader and its display options, which cache in memory and on disk.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.lib.widget.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicSliderAdapter extends FlowAdapter {

	Context context;
	private LayoutInflater inflater;
	private TextView titleView;
	/**
	 * Starts as an empty list, but setSliders stores whatever it receives, null included. That is
	 * why showTitle and getView check for null and empty.
	 */
	List<TopicSlider> slides = new ArrayList<TopicSlider>();
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	public TopicSliderAdapter(Context context, List<TopicSlider> sliders,
			TextView titleView) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.titleView = titleView;
		imageLoader = ImageLoader.getInstance();
		setSliders(sliders);

		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
	}
	
	@Override
	public void showTitle(int position) {
		if (slides != null && slides.size() > 0) {
			// Uses the same modulo as the holder, so the title matches the image shown. With 4
			// slides, position 10 shows the title of slide 2.
			int index = position % slides.size();
			TopicSlider slider = slides.get(index);
			titleView.setText(slider.Title);
		}
	}

	public void setSliders(List<TopicSlider> sliders) {
		this.slides = sliders;
	}

	@Override
	public int getCount() {
		// The count is effectively endless, and positions are folded back onto the real slides by
		// modulo.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// The item is the raw position itself, not a slide.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SliderViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.viewflow_imageitem, null);
			holder = new SliderViewHolder(this,context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SliderViewHolder) convertView.getTag();
		}

		// With no slides the row is left unbound and keeps whatever image it already shows.
		if (slides != null && slides.size() > 0) {
			holder.bind(position);
		}
		return convertView;
	}

}
