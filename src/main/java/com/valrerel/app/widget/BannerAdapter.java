/*
 * Adapter for an endless banner carousel. getCount reports Integer.MAX_VALUE so the flow never
 * runs out of positions, and showTitle and BannerViewHolder.bind wrap each position modulo the
 * banner count to pick the real item. getView reuses item views and keeps a BannerViewHolder in
 * each view's tag. setBanners replaces the list and asks the shared image loader to preload every
 * banner image.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.json.BannerInfo;
import com.valrerel.app.net.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends com.jalnorix.lib.widget.FlowAdapter {
	private Context context;
	private LayoutInflater inflater;
	List<BannerInfo> banners = new ArrayList<BannerInfo>();
	Intent intent;
	/**
	 * Static, so it is shared by all instances; each constructor reassigns it.
	 */
	private static ImageLoader imageLoader;

	private TextView titleView;

	public BannerAdapter(Context context, List<BannerInfo> list,
			TextView titleView) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.titleView = titleView;
		imageLoader = ImageLoader.getInstance(context);

		this.setBanners(list);
	}

	public void showTitle(int position) {
		if (this.banners == null || this.banners.size() <= 0) {
			return;
		}

		// Wraps the endless position onto the list, for example 5 banners at position 12 gives
		// index 2.
		position = position % this.banners.size();
		BannerInfo info = this.banners.get(position);
		this.titleView.setText(info.title);
	}

	public void setBanners(List<BannerInfo> list) {
		this.banners = list;

		for (BannerInfo banner : list) {
			imageLoader.preload(banner.img);
		}
	}

	@Override
	public int getCount() {
		// The real item comes from the modulo in bind and showTitle, not from this count.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw position rather than a BannerInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BannerViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.viewflow_imageitem, null);
			holder = new BannerViewHolder(this, context, view);
			view.setTag(holder);
		} else {
			holder = (BannerViewHolder) view.getTag();
		}

		// Binding is skipped on an empty list because bind divides by the list size, which would
		// throw ArithmeticException at zero.
		if (this.banners != null && this.banners.size() > 0) {
			holder.bind(position);
		}

		return view;
	}
}
