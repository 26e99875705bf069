package com.valrerel.app.navigation;

public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/**
	 * True for null and for text of white space only.
	 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * Returns 0 for text that is not a number.
	 */
	public static int toInt(Object s) {
		try {
			return Integer.parseInt(String.valueOf(s).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static boolean toBoolean(String s) {
		return s != null && Boolean.parseBoolean(s.trim());
	}
}
