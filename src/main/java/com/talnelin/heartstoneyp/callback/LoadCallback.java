/*
 * Declares a load-finished callback and a boolean decision on handling a URL.
 */
package com.talnelin.heartstoneyp.callback;

public abstract interface LoadCallback {
	public abstract void onFinish();
	public abstract boolean handleUrl(String url);
}
