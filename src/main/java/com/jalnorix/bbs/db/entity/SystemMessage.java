/*
 * A serializable system notice: id, body, read flag, timestamp and url, all kept as strings.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 系统消息。HasRead为字符串"true"/"false"
 */
public class SystemMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Id;
	public String Body;
	public String HasRead;
	public String TimeStamp;
	public String Url;
}
