package com.lidroid.xutils.exception;

/** A small working stand-in for xUtils 2's HttpException (not the real library). */
public class HttpException extends Exception {
	private final int exceptionCode;

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
