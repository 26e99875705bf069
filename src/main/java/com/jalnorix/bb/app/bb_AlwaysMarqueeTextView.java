/*
 * A TextView that always reports itself as focused, so marquee scrolling, which TextView animates
 * for a focused view, keeps running without real focus.
 */
package com.jalnorix.bb.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class bb_AlwaysMarqueeTextView extends TextView {
	public bb_AlwaysMarqueeTextView(Context context) {
		super(context);
	}

	public bb_AlwaysMarqueeTextView(Context context, AttributeSet attributeset) {
		super(context, attributeset);
	}

	public bb_AlwaysMarqueeTextView(Context context, AttributeSet attributeset, int i) {
		super(context, attributeset, i);
	}

	public boolean isFocused() {
		return true;
	}
}
