/*
 * Holds one message of get_msg's result.msgs, filled through its setters. Callers read back time,
 * color, mode, size and content; user_id and create_time can be set but have no getters.
 */
package com.talnelin.heartstoneyp.bean;

/**
 * One message of get_msg's result.msgs, every field as a string.
 */
public class Msgs {
	/**
	 * Every field is text, so any numeric use of time, color, mode or size needs parsing by the
	 * caller.
	 */
	private String time;
	private String color;
	private String mode;
	private String size;
	private String content;
	private String user_id;
	private String create_time;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
