package com.talnelin.heartstoneyp.bean;

import com.google.gson.JsonObject;

/**
 * One danmaku: the message m and c = "stime,color,mode,size" (stime in seconds, color as a
 * decimal RGB).
 */
public class Danmaku {
	private String m;
	private String c;

	public Danmaku(JsonObject json) {
		this(json.get("m").getAsString(), json.get("c").getAsString());
	}

	public Danmaku(String m, String c) {
		this.m = m;
		this.c = c;
	}

	private String field(int index) {
		return c.split(",")[index].trim();
	}

	public String getMessage() {
		return m;
	}

	public float getStime() {
		return Float.parseFloat(field(0));
	}

	/** Opaque, so that a colour given as RGB shows. */
	public int getColor() {
		return 0xFF000000 | (int) Long.parseLong(field(1));
	}

	public int getMode() {
		return Integer.parseInt(field(2));
	}

	public int getSize() {
		return Integer.parseInt(field(3));
	}
}
