/*
 * Static fields shared app-wide: a channel loader and two flags.
 */
package com.jalnorix.bb.app;

import com.valrerel.app.net.PagedLoader;

public class GlobalState {

	public static PagedLoader currentChannel;
	
	public static boolean pendingReload = false;
	
	public static boolean pageEnabled = true;
	
	
}
