/*
 * A serializable chat message: int ID, sender and recipient ids as strings, content type and body.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 一条私信。Time为秒数的字符串
 */
public class MessageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int ID;
	public String UserID;
	public String ToUserID;
	public String ContentType;
	public String Body;
	public String Time;
}
