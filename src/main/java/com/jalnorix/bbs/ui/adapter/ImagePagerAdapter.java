/*
 * ViewPager adapter over a fixed copy of page views. Pages are added to the container the first
 * time their position is reached, re-added if destroyItem has detached them, and the page view
 * itself serves as the key object.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

	private List<View> pages;
	private Context context;

	/**
	 * Counts the pages added for the first time. It starts at 0 and only grows.
	 */
	int loadedCount;
	int currentItem = 0;
	View currentView = null;
	Animation animation = null;
	
	public ImagePagerAdapter(List<View> views, Context context) {
		this.context = context;
		setPages(views);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// Positions beyond those already added, and pages removed by destroyItem, get added to the
		// container. loadedCount grows by one each time, so pages are expected in order.
		if (position > loadedCount - 1 ) {
			// 新的View，必须要add
			container.addView(pages.get(position));
			loadedCount++;
		} else if (pages.get(position).getParent() == null) {
			container.addView(pages.get(position));
		}
		return pages.get(position);
	}

	/**
	 * Removing the view clears its parent, which is what makes instantiateItem add it back later.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the page view itself as the key.
		return view == object;
	}

	/**
	 * Copies the views into a new list, so later edits to the caller's list do not change the
	 * pager. It does not notify the pager of the change.
	 */
	public void setPages(List<View> list) {
		this.pages = new ArrayList<View>();
		for (View view : list) {
			this.pages.add(view);
		}
	}

}
