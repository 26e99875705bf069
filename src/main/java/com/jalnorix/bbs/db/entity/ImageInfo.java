/*
 * A serializable upload result: an int id plus thumbnail and full-size URL strings.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 上传后的图片附件。Id为-200表示“添加图片”格子
 */
public class ImageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int Id;
	public String ThumbnailUrl;
	public String Url;
}
