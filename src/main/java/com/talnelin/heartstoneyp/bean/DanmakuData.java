package com.talnelin.heartstoneyp.bean;

/**
 * A danmaku as parsed from get_msg: text is its message, color its "stime,color,mode,size".
 */
public class DanmakuData {
	public String text;
	public String color;

	public void setM(String m) {
		text = m;
	}

	public void setC(String c) {
		color = c;
	}
}
