package com.lidroid.xutils.http;

/** A small working stand-in for xUtils 2's HttpHandler (not the real library): a cancellable request. */
public class HttpHandler<T> {
	private volatile boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
