/*
 * Serializable user profile with unread message count and link, level, points, check-in flag,
 * third-party fields and personal details. Each field is public and also has a matching getter and
 * setter on the same value. ThirdParty starts at 0 and Gender at 1; the rest start at Java
 * defaults.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

public class Profile implements Serializable{
	/**
	 * Held constant so serialized profiles stay loadable after recompiling; changing it breaks
	 * reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;
	

	public String MessageUrl;
	/**
	 * 未读消息数
	 */
	public int UnreadCount;
	

	/** 第三方用户标识*/
	public int ThirdParty=0;
	
	/** 	用户级别  */
	public String Level; 
	
	/**用户积分*/
	public  String Point; 
	
	/**用户当日是否签到*/
	public boolean HasCheckin;
	
	
	/** 
	 *  第三方用户标识
	 */
	public String AppId; 
	
	
	/**
	 * Not transient, so it is written out with the rest of the object whenever the object is
	 * serialized.
	 */
	public String Password;
	
	
	/**
	 * Kept apart from Password; no accessor here compares the two or copies one into the other.
	 */
	public String Password1;
	
	/** 用户昵称 */
	public String Nickname;
	
	/** 用户头像地址 */
	public String Avatar;
	
	/** 手机号 */
	public String Phone;
	
	/** 	邮箱   */	
	public String Email;
	
	/** 性别   默认1   */	
	public int Gender=1;
	
	/** 城市  */	
	public String City;

	public String getAppId() {
		return AppId;
	}

	public String getAvatar() {
		return Avatar;
	}

	public String getCity() {
		return City;
	}

	public String getEmail() {
		return Email;
	}

	public int getGender() {
		return Gender;
	}

	public String getLevel() {
		return Level;
	}

	public String getMessageUrl() {
		return MessageUrl;
	}

	public String getNickname() {
		return Nickname;
	}

	public String getPassword() {
		return Password;
	}

	public String getPassword1() {
		return Password1;
	}

	public String getPhone() {
		return Phone;
	}

	/**
	 * Points come back as a String, so callers must parse them before doing arithmetic.
	 */
	public String getPoint() {
		return Point;
	}

	public int getThirdParty() {
		return ThirdParty;
	}

	public int getUnreadCount() {
		return UnreadCount;
	}

	public boolean isHasCheckin() {
		return HasCheckin;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public void setAvatar(String avatar) {
		Avatar = avatar;
	}

	public void setCity(String city) {
		City = city;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setGender(int gender) {
		Gender = gender;
	}

	public void setHasCheckin(boolean hasCheckin) {
		HasCheckin = hasCheckin;
	}

	public void setLevel(String level) {
		Level = level;
	}

	public void setMessageUrl(String messageUrl) {
		MessageUrl = messageUrl;
	}

	public void setNickname(String nickname) {
		Nickname = nickname;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public void setPassword1(String password1) {
		Password1 = password1;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public void setPoint(String point) {
		Point = point;
	}

	public void setThirdParty(int thirdParty) {
		ThirdParty = thirdParty;
	}

	public void setUnreadCount(int unreadCount) {
		UnreadCount = unreadCount;
	}

}
