package com.talnelin.heartstoneyp.bean;

/**
 * A server's answer to a post: retn 0 for success or -1 with desc; object carries the posted
 * message.
 */
public class ReturnInfo {
	private int retn = -2;
	private String desc;
	private Object object;

	public int getRetn() {
		return retn;
	}

	public void setRetn(int retn) {
		this.retn = retn;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
