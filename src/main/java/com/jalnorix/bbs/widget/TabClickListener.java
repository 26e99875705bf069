/*
 * Maps a click on one of five tab labels to pages 0 to 4 of the tab page's ViewPager. It switches
 * pages without a smooth scroll and notifies the optional item listener, but only when the page
 * actually changes; clicking the current tab does nothing.
 */
package com.jalnorix.bbs.widget;

import android.view.View;

import com.jalnorix.bbs.R;

class TabClickListener implements View.OnClickListener {
	final MyTabPage tabPage;
	
	TabClickListener(MyTabPage tabPage) {
		this.tabPage = tabPage;
	}
	
	@Override public void onClick(View v) {
		if (v.getId() == R.id.tv_viewpage_page1) {
			if (tabPage.viewPager.getCurrentItem() != 0) {
				// ViewPager reports this change to its page-change listeners, so if
				// TabPageChangeListener is attached, itemClickListener is notified from there as
				// well.
				tabPage.viewPager.setCurrentItem(0, false);
				if (tabPage.itemClickListener != null) {
					tabPage.itemClickListener.onItemClick(tabPage, 0);
				}
			}
		}
		// These are separate ifs rather than else-if, but a view id matches at most one branch, so
		// the result is the same.
		if (v.getId() == R.id.tv_viewpage_page2) {
			if (tabPage.viewPager.getCurrentItem() != 1) {
				tabPage.viewPager.setCurrentItem(1, false);
				if (tabPage.itemClickListener != null) {
					tabPage.itemClickListener.onItemClick(tabPage, 1);
				}
			}
		}
		if (v.getId() == R.id.tv_viewpage_page3) {
			if (tabPage.viewPager.getCurrentItem() != 2) {
				tabPage.viewPager.setCurrentItem(2, false);
				if (tabPage.itemClickListener != null) {
					tabPage.itemClickListener.onItemClick(tabPage, 2);
				}
			}
		}
		if (v.getId() == R.id.tv_viewpage_page4) {
			if (tabPage.viewPager.getCurrentItem() != 3) {
				tabPage.viewPager.setCurrentItem(3, false);
				if (tabPage.itemClickListener != null) {
					tabPage.itemClickListener.onItemClick(tabPage, 3);
				}
			}
		}
		if (v.getId() == R.id.tv_viewpage_page5) {
			if (tabPage.viewPager.getCurrentItem() != 4) {
				tabPage.viewPager.setCurrentItem(4, false);
				if (tabPage.itemClickListener != null) {
					tabPage.itemClickListener.onItemClick(tabPage, 4);
				}
			}
		}
	}
}
