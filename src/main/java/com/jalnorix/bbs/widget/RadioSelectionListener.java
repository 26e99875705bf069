/*
 * Told which header radio button is now checked and whether it is the left one.
 */
package com.jalnorix.bbs.widget;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public interface RadioSelectionListener {
	void onSelectionChanged(RadioGroup group, RadioButton button, boolean isLeft);
}
