/*
 * Click listener that turns the MessageActivity view pager to page index 1, its second page, on
 * each click.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {

    final MessageActivity activity;

    SecondTabClickListener(MessageActivity activity) {
        this.activity =activity;
    }

	@Override
	public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
	}
}
