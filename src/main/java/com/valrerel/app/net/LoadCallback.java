/*
 * Callback for a load that reports success, or failure with a message.
 */
package com.valrerel.app.net;

public interface LoadCallback {
	public void onComplete();
	public void onFailure(String aMsg);
}
