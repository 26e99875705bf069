/*
 * Wraps the account requests and the per-user content lists. Account calls build their addresses
 * from host together with Globals.deviceKey, and most also use Globals.accessKey, so those fields
 * have to hold the current device and login before the calls are made. Login, registration and
 * password change all send passwords through hash, so the server always sees the same digest for
 * the same password. The topic, reply and forum lists share the private load helper: page 0 goes
 * through the cache and is returned, while later pages are only fetched.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.OpenLogin;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.http.response.GeneralResponse;
import com.jalnorix.bbs.http.response.UserForumResponse;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.lib.common.Md5Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户账号接口。账号相关的地址在tq.portal.example上，以设备号(dk)和登录key(ak)区分用户；
 * 用户的帖子、回复、版块在论坛接口上。buildUrl会在每个地址后补上 dk= 和 ak= 参数。
 * 密码以 md5(密码 + "tq.portal.example") 发送，与 com.valrerel.app.net.UserManager 一致。
 */
public class UserApi extends BaseApi {

	/**
	 * The base address for all account requests. The topic, reply and forum lists use relative
	 * paths instead.
	 */
	public static final String host = "http://tq.portal.example";
	/**
	 * Sent as pl by getArticles, getComments and getForums.
	 */
	public final int pageSize = 20;

	public UserApi(Context context) {
		super(context);
	}

	/**
	 * A fixed suffix is appended before the MD5 digest. The same input therefore always yields the
	 * same value for the login, registration and password change calls.
	 */
	private String hash(String password) {
		return Md5Utils.md5(password + "tq.portal.example");
	}

	/**
	 * 当前用户资料，返回缓存
	 */
	// GET http://tq.portal.example/api/User/{dk}/{ak} -> UserInfoResponse
	public UserInfoResponse loadUserInfo(ResultCallback<UserInfoResponse> callback) {
		// The key includes the access key, so a different login does not read the previous user's
		// cached profile.
		String url = buildUrl(host + "/api/User/%s/%s", Globals.deviceKey, Globals.accessKey);
		return fetchCached(url, "user_info_" + Globals.accessKey, UserInfoResponse.class, callback);
	}

	// GET http://tq.portal.example/api/User/{dk}/{ak}?uid={userId} -> UserInfoResponse of that user
	public void getUserInfoById(int userId, ResultCallback<UserInfoResponse> callback) {
		// This call is not cached, because it reads another user's profile by userId.
		fetch(buildUrl(host + "/api/User/%s/%s?uid=%d", Globals.deviceKey, Globals.accessKey, userId),
				UserInfoResponse.class, callback);
	}

	/**
	 * 签到
	 */
	// GET http://tq.portal.example/api/AccessKey/{dk}/{ak}?checkin=1 -> UserInfoResponse (ResultCode 0 = done)
	public void checkin(ResultCallback<UserInfoResponse> callback) {
		// Check-in is sent as a GET with checkin=1 rather than as a form post.
		fetch(buildUrl(host + "/api/AccessKey/%s/%s?checkin=1", Globals.deviceKey, Globals.accessKey),
				UserInfoResponse.class, callback);
	}

	/**
	 * 签到网页
	 */
	// page http://tq.portal.example/Checkin?dk={dk}&ak={ak}
	public String buildCheckinUrl() {
		// No request is made here. The address is only built and returned, for a page to load.
		return buildUrl(host + "/Checkin");
	}

	// DELETE http://tq.portal.example/api/AccessKey/{dk}/{ak} -> UserInfoResponse
	public void logout(ResultCallback<UserInfoResponse> callback) {
		// This overload of sendForm takes the HTTP method first, here DELETE, and sends no form
		// fields.
		sendForm("DELETE", buildUrl(host + "/api/AccessKey/%s/%s", Globals.deviceKey, Globals.accessKey), null,
				UserInfoResponse.class, callback);
	}

	/**
	 * 用户名密码登录，成功时返回AccessKey
	 */
	// POST http://tq.portal.example/api/AccessKey/{dk} form Nickname, Password(hashed) -> UserInfoResponse{ResultCode, ResultDescripts, AccessKey, Nickname}
	public void loginWithPassword(String name, String password, boolean autoLogin,
			ResultCallback<UserInfoResponse> callback) {
		// autoLogin is not sent to the server. Only the nickname and the hashed password go in the
		// form.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Nickname", name);
		params.put("Password", hash(password));
		sendForm(buildUrl(host + "/api/AccessKey/%s", Globals.deviceKey), params, UserInfoResponse.class, callback);
	}

	/**
	 * 第三方登录
	 */
	// PUT http://tq.portal.example/api/AccessKey/{dk} form Channel, ChannelId, Token1, ExpireTime -> UserInfoResponse (as loginWithPassword)
	public void loginWithOpenLogin(OpenLogin openLogin, boolean autoLogin, ResultCallback<UserInfoResponse> callback) {
		// This uses the same AccessKey address as password login, but with PUT, and sends the
		// third-party channel fields instead of a password.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Channel", openLogin.Channel);
		params.put("ChannelId", openLogin.ChannelId);
		params.put("Token1", openLogin.Token1);
		params.put("ExpireTime", openLogin.ExpireTime);
		sendForm("PUT", buildUrl(host + "/api/AccessKey/%s", Globals.deviceKey), params, UserInfoResponse.class,
				callback);
	}

	/**
	 * 注册：以昵称和密码建立账号，成功时返回AccessKey
	 */
	// POST http://tq.portal.example/api/User/{dk} form Nickname, Password(hashed) -> UserInfoResponse{ResultCode, ResultDescripts, AccessKey, Nickname}
	public void loginWithNickname(String nickname, String password, ResultCallback<UserInfoResponse> callback) {
		// Registration posts to the User address, while login posts to the AccessKey address. Both
		// send the same two fields.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Nickname", nickname);
		params.put("Password", hash(password));
		sendForm(buildUrl(host + "/api/User/%s", Globals.deviceKey), params, UserInfoResponse.class, callback);
	}

	// PUT http://tq.portal.example/api/User/{dk}/{ak} form Password(old, hashed), NewPassword(hashed) -> UserInfoResponse (with the new AccessKey)
	public void changePassword(String oldPassword, String newPassword, ResultCallback<UserInfoResponse> callback) {
		// Both the old and the new password are hashed, so the server can compare the old one with
		// the stored digest.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Password", hash(oldPassword));
		params.put("NewPassword", hash(newPassword));
		sendForm("PUT", buildUrl(host + "/api/User/%s/%s", Globals.deviceKey, Globals.accessKey), params,
				UserInfoResponse.class, callback);
	}

	// PUT http://tq.portal.example/api/User/{dk}/{ak} form Nickname, Gender, Phone, Email, City -> UserInfoResponse
	public void updateProfile(String nickname, int gender, String phone, String email, String city,
			ResultCallback<UserInfoResponse> callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Nickname", nickname);
		// Gender is put as an int, while the other profile fields are strings.
		params.put("Gender", gender);
		params.put("Phone", phone);
		params.put("Email", email);
		params.put("City", city);
		sendForm("PUT", buildUrl(host + "/api/User/%s/%s", Globals.deviceKey, Globals.accessKey), params,
				UserInfoResponse.class, callback);
	}

	// POST multipart http://tq.portal.example/api/Avatar/{dk}/{ak} (one image file) -> UserInfoResponse
	public void uploadAvatar(File avatar, ResultCallback<UserInfoResponse> callback) {
		// The single avatar file is wrapped in a one-element array for upload.
		upload(buildUrl(host + "/api/Avatar/%s/%s", Globals.deviceKey, Globals.accessKey), new File[] { avatar },
				UserInfoResponse.class, callback);
	}

	/**
	 * 获取手机验证码
	 */
	// POST http://tq.portal.example/api/PhoneCode/{dk}/{ak} form Phone -> GeneralResponse{ResultCode, ResultDescripts}
	public void requestPhoneCode(String phone, ResultCallback<GeneralResponse> callback) {
		// Only the phone number is sent. The code that arrives is later passed to bindPhone.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Phone", phone);
		sendForm(buildUrl(host + "/api/PhoneCode/%s/%s", Globals.deviceKey, Globals.accessKey), params,
				GeneralResponse.class, callback);
	}

	/**
	 * 绑定手机
	 */
	// PUT http://tq.portal.example/api/PhoneCode/{dk}/{ak} form Phone, Code -> GeneralResponse{ResultCode, ResultDescripts}
	public void bindPhone(String mobile, String code, ResultCallback<GeneralResponse> callback) {
		// The same address as requestPhoneCode, but with PUT and the code included, so the server
		// can confirm the number.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Phone", mobile);
		params.put("Code", code);
		sendForm("PUT", buildUrl(host + "/api/PhoneCode/%s/%s", Globals.deviceKey, Globals.accessKey), params,
				GeneralResponse.class, callback);
	}

	/**
	 * 用户发的帖子；第0页返回缓存，其他页为null
	 */
	// GET {Globals.apiBaseUrl}/User/{userId}/Topic?page={page from 0}&pl=20 -> ForumInfoListResponse{List[Article]}
	public ForumInfoListResponse getArticles(int userId, int page, ResultCallback<ForumInfoListResponse> callback) {
		// The cache key is per user and ignores page. On page 0 this returns what fetchCached
		// returns; on page 2 it returns null and the result only reaches the callback.
		return load(buildUrl("/User/%d/Topic?page=%d&pl=%d", userId, page, pageSize), "user_topics_" + userId, page,
				ForumInfoListResponse.class, callback);
	}

	/**
	 * 用户回复过的帖子
	 */
	// GET {Globals.apiBaseUrl}/User/{userId}/Reply?page={page from 0}&pl=20 -> ForumInfoListResponse{List[Article]}
	public ForumInfoListResponse getComments(int userId, int page, ResultCallback<ForumInfoListResponse> callback) {
		// This works the same way as getArticles, with its own "user_replies_" key, so topics and
		// replies for the same user are cached separately.
		return load(buildUrl("/User/%d/Reply?page=%d&pl=%d", userId, page, pageSize), "user_replies_" + userId, page,
				ForumInfoListResponse.class, callback);
	}

	/**
	 * 用户入驻的版块
	 */
	// GET {Globals.apiBaseUrl}/User/{userId}/Forum?page={page from 0}&pl=20 -> UserForumResponse{List[Forum]}
	public UserForumResponse getForums(int userId, int page, ResultCallback<UserForumResponse> callback) {
		// This follows the same paging rule, with a "user_forums_" key and UserForumResponse as
		// the result type.
		return load(buildUrl("/User/%d/Forum?page=%d&pl=%d", userId, page, pageSize), "user_forums_" + userId, page,
				UserForumResponse.class, callback);
	}

	/**
	 * Sends page 0 and negative pages through the cache and returns that value. Positive pages go
	 * through plain fetch and the method returns null.
	 */
	private <T> T load(String url, String cacheKey, int page, Class<T> clazz, ResultCallback<T> callback) {
		// With page -1 this test fails, so a negative page is treated like page 0 and read through
		// the cache.
		if (page > 0) {
			fetch(url, clazz, callback);
			return null;
		}
		return fetchCached(url, cacheKey, clazz, callback);
	}
}
