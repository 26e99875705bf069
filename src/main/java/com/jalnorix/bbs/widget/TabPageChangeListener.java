/*
 * When a page is selected, marks the matching tab label, loads that page's content the first time
 * it is shown, and notifies the optional item listener.
 */
package com.jalnorix.bbs.widget;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final MyTabPage tabPage;
	
	TabPageChangeListener(MyTabPage p) {
		tabPage = p;
	}
	
	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Assumes tabTypes has one child per page.
		tabPage.clearSelection();
		// Only the selected label is marked, since clearSelection runs first.
		tabPage.tabTypes.getChildAt(position).setSelected(true);
		tabPage.setSelectStyle(position);
		TabContent tc = tabPage.pagers.get(position);
		// loaded is set before load, so this path loads each content at most once, even if load
		// causes another selection.
		if(!tc.loaded) {
			tc.loaded = true;
			tc.load();
		}
		if (tabPage.itemClickListener != null) {
			tabPage.itemClickListener.onItemClick(tabPage, position);
		}
	}
}
