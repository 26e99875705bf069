package com.jalnorix.bbs.widget.viewpagerindicator;

import android.support.v4.view.bk;

/**
 * Declares nothing of its own; it only gives bk a tab-specific type.
 */
public interface TabPageChangeListener extends bk {

}
