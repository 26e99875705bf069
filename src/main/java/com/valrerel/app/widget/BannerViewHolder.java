/*
 * Holds the image view of one inflated banner item and binds it to a banner by wrapping the
 * adapter position.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valrerel.app.R;
import com.valrerel.app.json.BannerInfo;
import com.jalnorix.lib.common.ImageLoaderHelper;

public class BannerViewHolder {
	Context context;
	final BannerAdapter adapter;
	private int position;

	private View rootView;
	private ImageView imageView;

	public BannerViewHolder(BannerAdapter adapter, Context context, View view) {
		this.adapter = adapter;
		this.context = context;
		this.rootView = view;

		this.imageView = (ImageView) view
				.findViewById(R.id.viewflow_image);
	}

	/**
	 * The caller must ensure banners is non-empty, since the modulo divides by its size; for
	 * example 3 banners at position 7 gives index 1. A new BannerClickListener replaces the old
	 * one, so a reused view acts on its current banner.
	 */
	public void bind(int position) {
		this.position = position % adapter.banners.size();
		BannerInfo info = adapter.banners.get(this.position);

		this.imageView.setTag(info.img);
		ImageLoaderHelper.display(imageView, info.img);
		this.rootView.setOnClickListener(new BannerClickListener(this, info));
	}
}
