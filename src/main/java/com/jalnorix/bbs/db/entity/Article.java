/*
 * A serializable topic row: id, title, author, counts, top/rotate/lock flags, post type and colour
 * style names, and picture strings.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表里的一条帖子
 */
public class Article implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Id;
	public String Title;
	public String CreateTime;
	public User CreatedBy;
	public int ReplyCount;
	public int ViewCount;
	public boolean IsTop;
	public boolean IsRotate;
	public boolean IsLocked;
	public String PostTypeId;
	public String PostTypeName;
	public String PostTypeStyleColorName;
	public String TitleStyleColorName;
	/**
	 * Starts empty, so a new Article has a non-null list before any pictures are added.
	 */
	public List<String> Pictures = new ArrayList<String>();
}
