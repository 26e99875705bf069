/*
 * A serializable status record. TypesCanPost starts empty, so a new instance always has a non-null
 * list.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户在版块中的状态：能否打卡、入驻，等级，可发的帖子分类
 */
public class UserStatu implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean CanCheckin;
	public boolean CanReside;
	public String ForumLevel;
	public List<PostType> TypesCanPost = new ArrayList<PostType>();
}
