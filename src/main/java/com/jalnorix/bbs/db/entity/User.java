/*
 * A serializable author record: int id, nickname and avatar string.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 发帖人、回复人
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Nickname;
	public String Avatar;
}
