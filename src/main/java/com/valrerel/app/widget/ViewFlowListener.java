/*
 * Listener that extends ItemClickListener and also receives its ViewFlow and scroll changes as new
 * and old horizontal and vertical values.
 */
package com.valrerel.app.widget;

public interface ViewFlowListener extends ItemClickListener
{
	void setViewFlow(ViewFlow viewFlow);
	void onScrollChanged(int h, int v, int oldl, int oldt);
}
