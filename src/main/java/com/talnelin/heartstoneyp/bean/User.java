package com.talnelin.heartstoneyp.bean;

/**
 * The signed-in user, kept as JSON in the preferences.
 */
public class User {
	private String id;
	private String avatar;

	public String getId() {
		return id;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
