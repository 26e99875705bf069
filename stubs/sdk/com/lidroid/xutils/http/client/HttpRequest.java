package com.lidroid.xutils.http.client;

/** A small working stand-in for xUtils 2's HttpRequest (not the real library): its methods. */
public class HttpRequest {
	public enum HttpMethod {
		GET, POST, PUT, DELETE
	}
}
