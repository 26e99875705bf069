package com.valrerel.app.navigation;

import com.jalnorix.lib.common.HttpRequester;

/**
 * GETs one URL and returns the body, or null when the request fails.
 */
public class HttpBytesFetcher extends HttpRequester {

	public HttpBytesFetcher(String url) {
		super(url);
	}

	public byte[] fetch() {
		return get();
	}

	public byte[] fetch(String url) {
		return get(url);
	}

	public byte[] fetchBytes() {
		return get();
	}
}
