/*
 * Holds the title, icon and clickable plate views of one forum row, so a recycled row skips
 * findViewById.
 */
package com.jalnorix.bbs.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ForumPlateItemHolder {
	final ForumPlateAdapter adapter;
	ForumPlateItemHolder(ForumPlateAdapter adapter){
		this.adapter=adapter;
	}
	TextView title;
	ImageView icon;
	LinearLayout plate;
}
