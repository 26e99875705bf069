/*
 * Wraps a single order with a result code, success flag and reason text.
 */
package com.valrerel.app.json;

public class MallOrderItemJson {
	public int Code;
	public boolean Ok;
	public String Reason;
	public MallOrderInfo Result;
}
