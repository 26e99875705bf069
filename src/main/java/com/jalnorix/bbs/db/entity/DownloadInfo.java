/*
 * Pairs a numeric id with a url and a file path. It is not serializable.
 */
package com.jalnorix.bbs.db.entity;

/**
 * 正在下载的文件
 */
public class DownloadInfo {
	public long id;
	public String url;
	public String path;
}
