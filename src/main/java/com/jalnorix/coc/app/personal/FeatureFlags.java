/*
 * Holds two global static switches: enabled starts true and verbose starts false.
 */
package com.jalnorix.coc.app.personal;

public class FeatureFlags {
	
	public static boolean enabled = true;
	
	public static boolean verbose = false;
}
