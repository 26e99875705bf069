/*
 * Follows emoji page swipes. It moves ReplayActivity's page indicator and records the page index
 * that EmojiItemClickListener uses to turn a cell position into an expression index.
 */
package com.jalnorix.bbs.ui;

class PageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final ReplayActivity activity;

    PageChangeListener(ReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        activity.selectPoint(i);

        activity.pageIndex = i;
    }

}
