/*
 * Holds one comment's author, post time and text, as CommentItemHolder shows them.
 */
package com.valrerel.app.json;

public class CommentInfo {
	public String author;
	public String posttime;
	public String content;
}
