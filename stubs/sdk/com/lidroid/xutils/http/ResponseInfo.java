package com.lidroid.xutils.http;

/** A small working stand-in for xUtils 2's ResponseInfo (not the real library). */
public final class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
