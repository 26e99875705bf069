/*
 * Downloads one URL with a GET through the inherited HttpRequester.get.
 */
package com.valrerel.app.navigation;

import com.jalnorix.lib.common.HttpRequester;

public class HttpHelper extends HttpRequester {

	public byte[] download(String url) {
		return get(url);
	}
}
