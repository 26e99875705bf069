/*
 * Keeps one comment row's three text views and fills them by position from the CommentAdapter's
 * data list, so a recycled row is rebound without looking up its views again.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.json.CommentInfo;

/**
 * One row of the comment list: author, time and text.
 */
public class CommentItemHolder {
	final CommentAdapter adapter;
	private TextView authorView;
	private TextView timeView;
	private TextView textView;

	public CommentItemHolder(CommentAdapter adapter, Context context, View view) {
		this.adapter = adapter;
		authorView = (TextView) view.findViewById(R.id.commentAuthor);
		timeView = (TextView) view.findViewById(R.id.commentDatetime);
		textView = (TextView) view.findViewById(R.id.commentText);
	}

	public void bind(int position) {
		// The position must be a valid index into adapter.data.
		CommentInfo comment = adapter.data.get(position);
		authorView.setText(comment.author);
		timeView.setText(comment.posttime);
		textView.setText(comment.content);
	}
}
