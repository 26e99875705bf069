/*
 * Plain holder linking a user to a game, a resource type and some content.
 */
package com.jalnorix.bbs.db.entity;

public class Gamecensus {
	public int userid;
	public String username;
	
	public int gameid;
	public String gamename;//游戏名字
	
	/**
	 * 资源类型
	 */
	public int resourcetype;
	public String content;
	
}
