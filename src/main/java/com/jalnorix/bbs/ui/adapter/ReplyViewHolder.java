/*
 * Caches the views of one reply row: avatar, level, name, time, WebView body, vote buttons and
 * counts, share and reply icons, floor, and the nested comment list.
 */
package com.jalnorix.bbs.ui.adapter;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.lib.widget.MyListView;

class ReplyViewHolder {
	LinearLayout agreeLayout;
	LinearLayout disagreeLayout;
	ImageView avatarView;
	ImageView levelView;
	TextView nameText;
	TextView timeText;
	WebView bodyView;
	TextView agreeCountText;
	TextView disagreeCountText;
	TextView replyCountText;
	ImageView agreeButton;
	ImageView disagreeButton;
	ImageView shareIcon;
	ImageView agreeIcon;
	ImageView disagreeIcon;
	TextView floorText;
	ImageView replyIcon;
	MyListView replyList;
}
