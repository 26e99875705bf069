/*
 * A serializable icon and name pair, nested in LiBaoInfo as Game.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 礼包所属游戏
 */
public class GameInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Icon;
	public String Name;
}
