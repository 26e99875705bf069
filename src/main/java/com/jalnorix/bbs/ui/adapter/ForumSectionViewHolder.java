/*
 * Holds the title and plate layout views of a section row, tied to its owning
 * ForumExpandableAdapter.
 */
package com.jalnorix.bbs.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ForumSectionViewHolder {
	final ForumExpandableAdapter owner;
	ForumSectionViewHolder(ForumExpandableAdapter owner){
		this.owner=owner;
	}
	TextView title;
	LinearLayout plate;
}
