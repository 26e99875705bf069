/*
 * Returns the MD5 of a string through the library's Md5Utils.
 */
package com.valrerel.app.navigation;

import com.jalnorix.lib.common.Md5Utils;

public class HashUtil {
	public static String hash(String s) {
		return Md5Utils.md5(s);
	}
}
