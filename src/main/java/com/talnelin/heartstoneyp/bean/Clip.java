package com.talnelin.heartstoneyp.bean;

/**
 * One playable segment: its address and its length in ms.
 */
public class Clip {
	private long duration;
	private String url;

	public Clip(int duration, String url) {
		this.duration = duration;
		this.url = url;
	}

	public long getDuration() {
		return duration;
	}

	public String getUrl() {
		return url;
	}
}
