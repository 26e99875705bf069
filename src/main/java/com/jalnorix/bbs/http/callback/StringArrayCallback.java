/*
 * Single-method callback that delivers an array of strings through onFiles.
 */
package com.jalnorix.bbs.http.callback;

public interface StringArrayCallback
{
	public abstract void onFiles(String files[]);
}
