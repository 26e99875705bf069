/*
 * Holds the list of comments in the field comments.
 */
package com.valrerel.app.json;

import java.util.List;

public class CommentJson {
	public List<CommentInfo> comments;
}
