/*
 * A serializable banner entry: int id, title, image, and Sub and Type strings.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 礼包页的广告图
 */
public class LibaoBannerInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String Title;
	public String Image;
	public String Sub;
	public String Type;
}
