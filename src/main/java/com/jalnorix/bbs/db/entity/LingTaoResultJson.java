/*
 * A result code and reason. Result may be null, and holds its codes as a string array.
 */
package com.jalnorix.bbs.db.entity;

/**
 * 领号、淘号、预定及订单操作的结果。Code为0表示成功，-1表示需要登录
 */
public class LingTaoResultJson {
	public int Code;
	public String Reason;
	public CodesResult Result;

	public static class CodesResult {
		public String[] Codes;
	}
}
