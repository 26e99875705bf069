/*
 * Scrolls the formation view by one thumbnail height: up for the left and top arrows, down for the
 * right and bottom arrows.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.view.View.OnClickListener;

class ZxglScrollClickListener implements OnClickListener {

	final PageZxglActivity activity;

	ZxglScrollClickListener(PageZxglActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.aLeft:
		case R.id.zxgl_arrow_top:
			// The step is thumbnail1's current height, so with scrollY 300 and height 120, up goes
			// to 180 and down to 420. The x position stays 0.
			activity.scrollView.smoothScrollTo(0, activity.scrollView.getScrollY() - activity.thumbnail1.getHeight());
			break;
		case R.id.aRight:
		case R.id.zxgl_arrow_bottom:
			activity.scrollView.smoothScrollTo(0, activity.scrollView.getScrollY() + activity.thumbnail1.getHeight());
			break;
		}
	}

}
