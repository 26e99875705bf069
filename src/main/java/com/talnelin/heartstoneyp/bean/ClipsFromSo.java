package com.talnelin.heartstoneyp.bean;

/**
 * A parser's answer (the native parser or the server parser): the source site and one Data per
 * quality.
 */
public class ClipsFromSo {
	private String source;
	private Data[] data;

	public String getSource() {
		return source;
	}

	public Data[] getData() {
		return data;
	}
}
