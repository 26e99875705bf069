/*
 * User profile with extra contact fields, read from JSON and Serializable with a fixed
 * serialVersionUID. fromJson fills a missing avatar with the placeholder "avatar" and returns a
 * null parse result unchanged.
 */
package com.talnelin.heartstoneyp.bean;

import com.talnelin.heartstoneyp.util.JsonUtil;

import java.io.Serializable;

public class FullUser extends User implements Serializable {
	private static final long serialVersionUID = 1L;

	private String gender;
	private String qq;
	private String phone;
	private String bio;
	private String blog;
	
	public static FullUser fromJson(String json) {
		FullUser user = JsonUtil.fromJson(json, FullUser.class);
		// The null check stops a failed parse from throwing here; callers still get null back.
		if (user != null && user.getAvatar() == null) {
			user.setAvatar("avatar");
		}
		return user;
	}
	
	public String getBio() {
		return bio;
	}
 
	public String getBlog() {
		return blog;
	}

	private int friendImg;

	public int getFriendImg() {
		return friendImg;
	}
 

	public String getGender() {
		return gender;
	}

	private String location;

	public String getLocation() {
		return location;
	}

 

	public String getPhone() {
		return phone;
	}

	public String getQq() {
		return qq;
	}

 

	public void setFriendImg(int friendImg) {
		this.friendImg = friendImg;
	}

 

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}
 
}
