/*
 * Holds the title, icon and clickable layout of one forum row so ForumAdapter can reuse them.
 */
package com.jalnorix.bbs.ui.user.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ForumViewHolder {
	final ForumAdapter adapter;
    TextView        title;
    LinearLayout    layout;
    ImageView       icon;

    ForumViewHolder(ForumAdapter adapter1) {
		adapter = adapter1;
	}}
