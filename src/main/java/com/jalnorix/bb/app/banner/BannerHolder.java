/*
 * Binds one reused banner item view to the banner that its carousel position maps to in the
 * adapter's list.
 */
package com.jalnorix.bb.app.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalnorix.bb.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.json.BannerInfo;

public class BannerHolder {
	final BannerAdapter adapter;
	Context context;
	private View itemView;
	private ImageView imageView;
	private int position;

	public BannerHolder(BannerAdapter adapter, Context context, View itemView) {
		this.adapter = adapter;
		this.context = context;
		this.itemView = itemView;
		imageView = (ImageView) itemView.findViewById(R.id.viewflow_image);
	}

	public void bind(int position) {
		// Folds the carousel position onto the list: with 3 banners, position 7 becomes index 1.
		// The adapter calls this only when the list is non-empty, so the modulo never divides by
		// zero.
		this.position = position % adapter.banners.size();
		final BannerInfo banner = adapter.banners.get(this.position);
		ImageLoader.getInstance().displayImage(banner.img, imageView, adapter.displayOptions);
		adapter.titleView.setText(banner.title);
		// A new listener replaces the old one on every bind, so a reused view opens the banner it
		// now shows.
		itemView.setOnClickListener(new BannerClickListener(this, banner));
	}

}
