/*
 * Caches the five text views of one comment row so ReplyCommentAdapter can rebind reused rows.
 */
package com.jalnorix.bbs.ui.adapter;

import android.widget.TextView;

class CommentViewHolder {
	TextView replyNameView;
	TextView replyView;
	TextView nameView;
	TextView contentView;
	TextView footView;
}
