/*
 * Feeds the guide ViewPager one page per entry of GuideActivity.GUIDE_IMAGES. Every page but the
 * last is a full-screen ImageView of that entry's image. The last page is inflated from a layout
 * whose enter button gets a GuideEnterListener. Pages are added to the container when created and
 * removed when destroyed, and the returned view itself serves as the page key.
 */
package com.jalnorix.coc.app;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;

	public GuidePagerAdapter(final GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view;

		// For example, with 4 images, positions 0 to 2 show images and position 3 gets the enter
		// layout, so the fourth image resource is never shown.
		if (position == GuideActivity.GUIDE_IMAGES.length - 1) {
			view = LayoutInflater.from(this.activity.context).inflate(R.layout.guide_lastview, null);
			view.findViewById(R.id.enter_button).setOnClickListener(new GuideEnterListener(this));
			container.addView(view);
		} else {
			view = new ImageView(container.getContext());
			((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
			((ImageView) view).setImageResource(GuideActivity.GUIDE_IMAGES[position]);
			ViewPager.LayoutParams params = new ViewPager.LayoutParams();
			params.height = ViewPager.LayoutParams.FILL_PARENT;
			params.width = ViewPager.LayoutParams.FILL_PARENT;
			container.addView(view, params);
		}
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public int getCount() {
		return GuideActivity.GUIDE_IMAGES.length;
	}
	
	
}
