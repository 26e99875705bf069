package com.jalnorix.lib.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.LibaoBannerInfo;
import com.jalnorix.lib.common.ImageLoaderHelper;

/**
 * One gift banner: the picture, and a click that opens the gift it points at.
 */
class LibaoBannerView {
	final Context context;
	final View rootView;
	private final ImageView imageView;

	LibaoBannerView(Context context) {
		this.context = context;
		this.rootView = View.inflate(context, R.layout.viewflow_imageitem, null);
		this.imageView = (ImageView) rootView.findViewById(R.id.viewflow_image);
	}

	void bind(LibaoBannerInfo banner) {
		ImageLoaderHelper.display(imageView, banner.Image);
		rootView.setOnClickListener(new BannerClickListener(this, banner));
	}
}
