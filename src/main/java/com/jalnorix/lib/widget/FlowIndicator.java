package com.jalnorix.lib.widget;

import android.view.View;

/**
 * An indicator bound to a ViewFlow: told of every scroll and of each switch to a new item.
 */
public interface FlowIndicator {
	void setViewFlow(ViewFlow view);

	void onScrolled(int h, int v, int oldh, int oldv);

	void onSwitched(View view, int position);
}
