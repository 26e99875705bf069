/*
 * Serves each TabContent's prebuilt view as the ViewPager page, adding it on instantiate and
 * removing it on destroy. The same view objects are reused when a page comes back instead of being
 * rebuilt.
 */
package com.jalnorix.bbs.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class TabPagerAdapter extends PagerAdapter {
	final MyTabPage tabPage;
	
    /**
     * Positions index straight into this list, so page n is pages.get(n) and the count is its
     * size.
     */
    private List<TabContent> pages;
 
    public TabPagerAdapter(MyTabPage t, List<TabContent> pages) {
    	tabPage = t;
    	this.pages = pages;
    }
 
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This works because instantiateItem returns the view itself as the page key.
        return arg0 == arg1;
    }
 
    @Override
    public int getCount() {
        return pages.size();
    }
 
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager pViewPager = ((ViewPager) container);
        pViewPager.removeView(pages.get(position).getView());
    }
 
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager pViewPager = ((ViewPager) container);
        pViewPager.addView(pages.get(position).getView());
        return pages.get(position).getView();
    }
}
