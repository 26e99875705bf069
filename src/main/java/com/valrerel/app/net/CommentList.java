package com.valrerel.app.net;

import com.valrerel.app.json.CommentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one article, as the comment list shows them.
 */
public abstract class CommentList {
	protected final List<CommentInfo> items = new ArrayList<CommentInfo>();

	public CommentInfo get(int i) {
		return items.get(i);
	}

	public int size() {
		return items.size();
	}

	public int getCount() {
		return size();
	}
}
