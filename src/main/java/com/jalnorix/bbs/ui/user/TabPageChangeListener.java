/*
 * Keeps the two underline views of the message tabs in step with the view pager, recoloring them
 * when a page is selected; scroll events are ignored.
 */
package com.jalnorix.bbs.ui.user;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final MessageActivity activity;

    TabPageChangeListener(MessageActivity activity) {
        this.activity =activity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 and 1 swap the same two colors between the private and system lines; any other
        // position leaves both unchanged.
        switch (position) {
            case 0:
                activity.privateTabLine.setBackgroundColor(0xff3e8bc3);
                activity.systemTabLine.setBackgroundColor(0xffeff3f4);
                break;
            case 1:
                activity.privateTabLine.setBackgroundColor(0xffeff3f4);
                activity.systemTabLine.setBackgroundColor(0xff3e8bc3);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
