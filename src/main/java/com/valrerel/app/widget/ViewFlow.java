package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shared banner flow of com.jalnorix.lib.widget under this package's name.
 */
public class ViewFlow extends com.jalnorix.lib.widget.ViewFlow {

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
