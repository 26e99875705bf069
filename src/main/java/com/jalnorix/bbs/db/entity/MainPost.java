/*
 * The serializable first post of a topic: body, image array, good and bad vote counts, and whether
 * the current user voted each way, with the author nested as its own class.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 帖子的主楼
 */
public class MainPost implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Id;
	public Author Author;
	public String Body;
	public String[] Images;
	public int VoteGoodCount;
	public int VoteBadCount;
	public boolean UserVoteGood;
	public boolean UserVoteBad;

	/**
	 * 楼主；这里的Id为字符串
	 */
	public static class Author implements Serializable {
		private static final long serialVersionUID = 1L;
		public String Id;
		public String Nickname;
		public String Avatar;
	}
}
