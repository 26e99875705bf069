/*
 * Serializable holder for one reply in a topic: author, body, floor, vote counts and the viewer's
 * vote flags, permissions, attachments and the comments under it.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;
import java.util.List;

public class Replay implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public float[] VoteInfo;
	public boolean CanEdit;
	public boolean CanDelete;
	public boolean CanComment;
	public int CommentCount;
	public User Author;
	/**
	 * Timestamps and Id are Strings here, so callers parse them before comparing.
	 */
	public String LastUpdateTimeStamp,Id,LastUpdateTime,Body,FloorName;
	/** 是否是楼主发的回复*/
	public boolean IsTopicPublisher;
	/** 操作成功*/
	public boolean Ok;
	
	/** 当前登陆用户是否是评论的发表者*/
	public boolean IsSelf;
	/** 提示信息*/
	public String Reason;
	public int VoteBadCount,VoteGoodCount,Floor;
	public boolean UserVoteBad,UserVoteGood;
	public ImageInfo[] Attachments;
	public String[] Images;
	public List<ReplyComment> Comments;
}
