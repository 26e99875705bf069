/*
 * Wraps the single MessageInfo returned for an upload, in Data.
 */
package com.valrerel.app.json;

/**
 * 上传文件的结果
 */
public class MessageFileInfo {
	public MessageInfo Data;
}
