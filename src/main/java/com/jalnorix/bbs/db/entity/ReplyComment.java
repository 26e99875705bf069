/*
 * Serializable holder for one comment inside a reply: id, body, time, the commenting user and the
 * user replied to, with plain accessors over the public fields.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/** 回帖里面的评论*/
public class ReplyComment  implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * CanDelete is a String here, unlike the boolean of the same name on Replay, so callers
	 * compare text.
	 */
	public String Id,Body,Time,CanDelete;

	public User CommentBy;
	public User ReplyTo;
	public String getBody() {
		return Body;
	}
	public String getCanDelete() {
		return CanDelete;
	}
	public User getCommentBy() {
		return CommentBy;
	}
	
	public String getId() {
		return Id;
	}
	public User getReplyTo() {
		return ReplyTo;
	}
	public String getTime() {
		return Time;
	}
	public void setBody(String body) {
		Body = body;
	}
	public void setCanDelete(String canDelete) {
		CanDelete = canDelete;
	}
	public void setCommentBy(User commentBy) {
		CommentBy = commentBy;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setReplyTo(User replyTo) {
		ReplyTo = replyTo;
	}
	public void setTime(String time) {
		Time = time;
	}
	
}
