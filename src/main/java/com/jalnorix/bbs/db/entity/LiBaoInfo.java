/*
 * A serializable detail record: counts, status code, join flags, points needed and a prompt, with
 * its game nested.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 礼包详情
 */
public class LiBaoInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Title;
	public String Details;
	/**
	 * Built here so Game is non-null on every new instance.
	 */
	public GameInfo Game = new GameInfo();
	public int AllCount;
	public int AvailableCount;
	public int StatusCode;
	public boolean HasJoined;
	public boolean CanJoineAgain;
	public boolean NeedBindPhone;
	public int PointNeeded;
	public String Prompt;
}
