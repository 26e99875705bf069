/*
 * Plain holder for a user's feedback text with device and version details.
 */
package com.jalnorix.bbs.db.entity;

public class Feedback {
	public int userid;
	public String username;
	public String content;
	public String device_no;
	public String sys;
	public String sys_version;
	
	public String version;
}
