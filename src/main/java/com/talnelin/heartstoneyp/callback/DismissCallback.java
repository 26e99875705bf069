/*
 * Declares one callback, invoked when something is dismissed.
 */
package com.talnelin.heartstoneyp.callback;

public abstract interface DismissCallback {
	public abstract void onDismiss();
}
