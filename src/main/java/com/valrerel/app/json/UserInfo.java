package com.valrerel.app.json;

/**
 * The account as the user API returns it; ResultCode 0 means success.
 */
public class UserInfo {
	public int UserId;
	public String AccessKey = "";
	public String Nickname = "";
	public int ResultCode;
	public String ResultDescripts = "";
	public boolean isAutoLogin;
	public boolean ProfileRequested;
	public Profile Profile = new Profile();

	public static class Profile {
		public String Avatar;
		public String Nickname;
		public String Phone;
		public String Email;
		public int Gender = 1;
		public int ThirdParty;
		public boolean HasCheckin;
		public int Point;
	}

	/**
	 * The outcome of a user call, without the profile.
	 */
	public class Message {
		public int ResultCode;
		public String ResultDescripts = "";
		public String AccessKey = "";
		public boolean ProfileRequested;
	}
}
