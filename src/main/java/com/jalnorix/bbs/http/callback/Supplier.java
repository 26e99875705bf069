/*
 * Unit of work returning a result from get; request classes hand implementations to submit.
 */
package com.jalnorix.bbs.http.callback;

public interface Supplier<T> {
	/**
	 * 执行抓取过程
	 */
	T get();
}
