/*
 * Callback for the four outcomes a server response can report.
 */
package com.talnelin.heartstoneyp.net;

public interface ResponseCallback {
	public void onOk();

	public void onUnauthorized();

	public void onAccepted();

	public void onError();

}
