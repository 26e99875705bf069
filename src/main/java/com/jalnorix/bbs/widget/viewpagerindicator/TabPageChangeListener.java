package com.jalnorix.bbs.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Declares nothing of its own; it only gives ViewPager.OnPageChangeListener a tab-specific type.
 */
public interface TabPageChangeListener extends ViewPager.OnPageChangeListener {

}
