/*
 * Dispatches a status code to the owner's callback: 200 goes to onOk, 202 to onAccepted and 401 to
 * onUnauthorized; any other code does nothing.
 */
package com.talnelin.heartstoneyp.net;

class ResponseRunnable implements Runnable {

	final NetResponseHandler owner;
	private int code;

	public ResponseRunnable(final NetResponseHandler owner, int code) {
		this.owner = owner;
		this.code = code;
	}

	@Override
	public void run() {
		switch (code) {
		case 200: owner.callback.onOk(); break;
		case 202: owner.callback.onAccepted(); break;
		case 401: owner.callback.onUnauthorized(); break;
		}
	}
}
