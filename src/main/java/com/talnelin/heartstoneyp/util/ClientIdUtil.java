package com.talnelin.heartstoneyp.util;

import com.jalnorix.bbs.common.Globals;

/**
 * The id of this device for the danmaku server.
 */
public class ClientIdUtil {
	/**
	 * The device key that the app's start stores (OpenUDID), or null before it is known.
	 */
	public static String getClientId() {
		return Globals.deviceKey.length() == 0 ? null : Globals.deviceKey;
	}
}
