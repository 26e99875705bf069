package com.talnelin.heartstoneyp.bean;

/**
 * One quality of a parsed video: its ratio code (LD, HD or SD) and its segments.
 */
public class Data {
	private String video_ratio;
	private int segs_count;
	private Segs_info[] segs_info;

	public String getVideo_ratio() {
		return video_ratio;
	}

	public int getSegs_count() {
		return segs_count;
	}

	public Segs_info[] getSegs_info() {
		return segs_info;
	}
}
