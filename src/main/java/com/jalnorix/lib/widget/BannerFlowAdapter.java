/*
 * Feeds a ViewFlow an endless run of banner views and writes the current banner's title into an
 * outside TextView. Each position maps to banners.get(position % size), so position 7 over 3
 * banners shows banner 1.
 */
package com.jalnorix.lib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnorix.bbs.db.entity.LibaoBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless banner of gift ads: positions are folded onto the list by modulo.
 */
public class BannerFlowAdapter extends FlowAdapter {

	Context context;
	private TextView titleView;
	List<LibaoBannerInfo> banners = new ArrayList<LibaoBannerInfo>();

	public BannerFlowAdapter(Context context, List<LibaoBannerInfo> banners, TextView titleView) {
		this.context = context;
		this.titleView = titleView;
		setData(banners);
	}

	public void setData(List<LibaoBannerInfo> banners) {
		this.banners = banners;
		// Notifying makes a ViewFlow registered on this adapter reload its views. This also runs
		// from the constructor.
		notifyDataSetChanged();
	}

	@Override
	public void showTitle(int position) {
		// Skips a null or empty list, because the modulo would divide by zero.
		if (banners != null && banners.size() > 0) {
			titleView.setText(banners.get(position % banners.size()).Title);
		}
	}

	@Override
	public int getCount() {
		// The count stays Integer.MAX_VALUE even for an empty list, so the flow never reaches an
		// end. The list size comes in only through the modulo.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// The item is the raw position, not a banner.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LibaoBannerView holder;
		if (convertView == null) {
			// A new row builds a LibaoBannerView and keeps it in the tag, and a reused row fetches
			// it back.
			holder = new LibaoBannerView(context);
			convertView = holder.rootView;
			convertView.setTag(holder);
		} else {
			holder = (LibaoBannerView) convertView.getTag();
		}
		// An empty list would divide by zero below, so nothing is bound.
		if (banners != null && banners.size() > 0) {
			holder.bind(banners.get(position % banners.size()));
		}
		return convertView;
	}
}
