package com.jalnorix.lib.widget;

/**
 * FlowAdapter whose switch callback is named onSwitched.
 */
public abstract class ViewFlowAdapter extends FlowAdapter {

	public abstract void onSwitched(int position);

	@Override
	public void showTitle(int position) {
		onSwitched(position);
	}
}
