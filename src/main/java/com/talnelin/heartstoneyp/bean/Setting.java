package com.talnelin.heartstoneyp.bean;

/**
 * The player's settings, kept as JSON in the preferences.
 */
public class Setting {
	private boolean notification = true;

	public boolean isNotification() {
		return notification;
	}
}
