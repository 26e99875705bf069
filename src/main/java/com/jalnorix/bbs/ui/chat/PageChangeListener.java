/*
 * On each page change it highlights the matching dot and stores the page in currentPage, which
 * emoji taps use to compute their index.
 */
package com.jalnorix.bbs.ui.chat;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final InputActivity activity;

    PageChangeListener(final InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        activity.selectPoint(i);
        activity.currentPage = i;
    }
}
