package com.valrerel.app.navigation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	/**
	 * Parses "yyyy-MM-dd HH:mm:ss"; text that does not parse gives the current time.
	 */
	public static Date parse(String s) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s);
		} catch (ParseException e) {
			return new Date();
		}
	}
}
