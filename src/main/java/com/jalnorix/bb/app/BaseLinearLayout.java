/*
 * Abstract LinearLayout base that only forwards the code constructor and the XML inflation
 * constructor, adding no behavior of its own.
 */
package com.jalnorix.bb.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base for sub classes of LinearLayout.
 *
 */
public abstract class BaseLinearLayout extends LinearLayout {

    public BaseLinearLayout(Context context) {
        super(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
