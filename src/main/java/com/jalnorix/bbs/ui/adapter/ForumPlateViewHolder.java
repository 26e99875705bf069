/*
 * Holds the forum grid of a zone's child row, kept as that row's tag for reuse.
 */
package com.jalnorix.bbs.ui.adapter;

import android.widget.GridView;

class ForumPlateViewHolder {

	final ForumExpandableAdapter owner;
	
	ForumPlateViewHolder(ForumExpandableAdapter owner) {
		this.owner = owner;
	}
	GridView gridView;
	
}
