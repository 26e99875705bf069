package com.jalnorix.bbs.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The tab strip that TabView belongs to. maxTabWidth caps each tab's width; zero or less means no
 * cap.
 */
public class TabPageIndicator extends HorizontalScrollView {

	int maxTabWidth;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
