/*
 * Single-method callback that delivers one result string through onString.
 */
package com.jalnorix.bbs.http.callback;

public interface StringCallback
{
	public abstract void onString(String result);
}
