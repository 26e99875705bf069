package com.talnelin.heartstoneyp.bean;

/**
 * One segment of a parsed video: its address and its length in seconds.
 */
public class Segs_info {
	private String url;
	private int seconds;

	public String getUrl() {
		return url;
	}

	public int getSeconds() {
		return seconds;
	}
}
