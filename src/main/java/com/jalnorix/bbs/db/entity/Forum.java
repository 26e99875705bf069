/*
 * A serializable forum entry made of string id, name and image.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 版块
 */
public class Forum implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Id;
	public String Name;
	public String Image;
}
