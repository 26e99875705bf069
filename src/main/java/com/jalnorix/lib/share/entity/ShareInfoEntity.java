/*
 * Serializable holder of public share fields with a fixed serialVersionUID.
 */
package com.jalnorix.lib.share.entity;

import java.io.Serializable;

/**
 * 分享内容：标题、文字、图片、图标、链接
 */
public class ShareInfoEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Title;
	public String Text;
	public String Image;
	public String Icon;
	public String Url;
}
