/*
 * Holds a user's account data and request outcome, plus a nested profile and a list of OpenLogin
 * entries. Profile and OpenLogins are created with the object, so they start non-null.
 */
package com.jalnorix.bbs.db.entity;

import java.util.ArrayList;
import java.util.List;

public class UserInfo {
	public int UserId;
	public String AccessKey="";
	
	/**用户Code */
	public String UserCode; 
	
	/** 昵称  */
	public String Nickname="";
	
	/** 用户金币  */
	public int Gold;
	/** 成功失败  */
	public int ResultCode;
	/** 成功失败描述  */
	public String ResultDescripts="";
	
	public String PrivateKey; 
	
	public String ExtData; 
	
	
	/** 是否自动登录  */
	public boolean isAutoLogin;
	
	/**
	 * Non-static inner class: each instance is tied to a UserInfo. Unlike the entity Profile, it
	 * is not Serializable and names its city field in lowercase.
	 */
	public class  Profile{
		public String MessageUrl;
		
		public int UnreadCount;
		public int ThirdParty=0;
		
		
		public String Level; 
		
		public  String Point; 
		
		public boolean HasCheckin;
		
		
		public String AppId; 
		
		
		public String Password;
		
		
		public String Password1;
		
		public String Nickname;
		
		/** 用户头像地址 */
		public String Avatar;
		
		/** 手机号 */
		public String Phone;
		
		/** 	邮箱   */	
		public String Email;
		
		public int Gender=1;
		
		public String city;
	}
	
	public Profile Profile=new Profile();
	
	public boolean ProfileRequested;
	
	public List<OpenLogin>OpenLogins=new ArrayList<OpenLogin>();
	
}
