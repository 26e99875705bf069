/*
 * A serializable chat contact kept wholly as strings. UnreadCount starts as "0" rather than null.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 私信联系人。时间为秒数的字符串，未读数也是字符串
 */
public class Contact implements Serializable {
	private static final long serialVersionUID = 1L;
	public String UserID;
	public String UserName;
	public String UserAvatar;
	public String LastChatContent;
	public String LastChatTime;
	public String UnreadCount = "0";
}
