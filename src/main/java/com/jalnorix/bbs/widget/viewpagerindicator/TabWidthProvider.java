/*
 * Supplies a width for the tab at a given position.
 */
package com.jalnorix.bbs.widget.viewpagerindicator;

public interface TabWidthProvider {

	int getTabWidth(int position);

}
