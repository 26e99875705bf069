package com.jalnorix.bbs.http.callback;

/**
 * 请求过程回调，处理请求结果
 */
public interface ResultCallback<T> {

	/**
	 * 返回请求结果
	 */
	void onResult(T result);
}
