/*
 * Callback told when an Observable changes, with its accompanying argument object.
 */
package com.jalnorix.bbs.http.callback;

import java.util.Observable;

public interface ObservableListener
{
	public abstract void onChanged(Observable observable, Object obj);
}
