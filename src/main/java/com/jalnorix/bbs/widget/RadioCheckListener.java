/*
 * Turns a check change in the header's radio group into a RadioSelectionListener call with the
 * group, the checked button and whether it is the left one.
 */
package com.jalnorix.bbs.widget;

import android.widget.RadioGroup;

import com.jalnorix.bbs.R;

class RadioCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
	final MyHeaderLayout layout;
	final RadioSelectionListener listener;
	
	RadioCheckListener(MyHeaderLayout l, RadioSelectionListener s) {
		layout = l;
		listener = s;
	}
	
	@Override public void onCheckedChanged(RadioGroup group, int checkID) {
		// Any id other than rb_one is treated as the right button.
		boolean left = checkID == R.id.rb_one ;
		listener.onSelectionChanged(layout.checkGroup, left ? layout.leftRadio : layout.rightRadio, left);
	}
}
