/*
 * Sends the private message and system message requests for the current user. Private contacts,
 * and the first view of a conversation, go through fetchCached. Older pages, sending, system
 * message lists and read marks use fetch or sendForm without the cache. System messages are paged
 * by a before-id cursor: the overload without lastId fetches the newest ones, and the overload
 * with lastId fetches the ones older than it.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.db.entity.MessageInfo;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.GeneralResponse;
import com.jalnorix.bbs.http.response.MessageInfoListResponse;
import com.jalnorix.bbs.http.response.SystemMessageListResponse;
import com.jalnorix.bbs.http.response.UserListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 私信和系统消息。地址在论坛接口上，当前用户由buildUrl补上的 ak= 参数区分
 */
public class MessageApi extends BaseApi {

	public MessageApi(Context context) {
		super(context);
	}

	/**
	 * 私信联系人列表，返回缓存
	 */
	// GET {Globals.apiBaseUrl}/PrivateMessage -> UserListResponse{Data[Contact]}
	public UserListResponse getUserList(ResultCallback<UserListResponse> callback) {
		// A single fixed cache key is used, because the contact list belongs only to the current
		// user.
		return fetchCached(buildUrl("/PrivateMessage"), "private_contacts", UserListResponse.class, callback);
	}

	/**
	 * 与一个用户的私信，返回缓存。lastId为0时pageNo为页号(从0开始)，为1时pageNo为一条消息的ID，取比它早的消息
	 */
	// GET {Globals.apiBaseUrl}/PrivateMessage/{toUserId}?page={pageNo}&pl={pageSize}&last={lastId} -> MessageInfoListResponse{Data[MessageInfo]}, oldest first
	public MessageInfoListResponse getMessageInfoList(String toUserId, int pageNo, int pageSize, int lastId,
			ResultCallback<MessageInfoListResponse> callback) {
		// The cache key holds only toUserId, so every page, page size and lastId for one
		// conversation shares one cache entry.
		return fetchCached(buildUrl("/PrivateMessage/%s?page=%d&pl=%d&last=%d", toUserId, pageNo, pageSize, lastId),
				"private_messages_" + toUserId, MessageInfoListResponse.class, callback);
	}

	/**
	 * 同getMessageInfoList，不用缓存（加载更早的消息）
	 */
	// GET {Globals.apiBaseUrl}/PrivateMessage/{toUserId}?page={pageNo}&pl={pageSize}&last={lastId} -> MessageInfoListResponse
	public void loadPrivateMessages(String toUserId, int pageNo, int pageSize, int lastId,
			ResultCallback<MessageInfoListResponse> callback) {
		// The query is the same as in getMessageInfoList but no cache key is passed, so loading
		// older messages never touches the cached conversation.
		fetch(buildUrl("/PrivateMessage/%s?page=%d&pl=%d&last=%d", toUserId, pageNo, pageSize, lastId),
				MessageInfoListResponse.class, callback);
	}

	// POST {Globals.apiBaseUrl}/PrivateMessage/{ToUserID} form Body, ContentType -> GeneralResponse{ResponseCode 0 = sent}
	public void sendPrivateMessage(MessageInfo message, ResultCallback<GeneralResponse> callback) {
		// Only Body and ContentType go in the form. The recipient is carried in the URL path from
		// message.ToUserID.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Body", message.Body);
		params.put("ContentType", message.ContentType);
		sendForm(buildUrl("/PrivateMessage/%s", message.ToUserID), params, GeneralResponse.class, callback);
	}

	/**
	 * 最新的系统消息
	 */
	// GET {Globals.apiBaseUrl}/SystemMessage?pl={pageSize} -> SystemMessageListResponse{List[SystemMessage]}, newest first
	public void getSystemMessages(int pageSize, ResultCallback<SystemMessageListResponse> callback) {
		// With no cursor, this asks for the newest pageSize messages.
		fetch(buildUrl("/SystemMessage?pl=%d", pageSize), SystemMessageListResponse.class, callback);
	}

	/**
	 * 比lastId早的系统消息
	 */
	// GET {Globals.apiBaseUrl}/SystemMessage?before={lastId}&pl={pageSize} -> SystemMessageListResponse
	public void getSystemMessages(String lastId, int pageSize, ResultCallback<SystemMessageListResponse> callback) {
		// lastId is passed as text in before=, so whatever string the caller holds is sent as it
		// is.
		fetch(buildUrl("/SystemMessage?before=%s&pl=%d", lastId, pageSize), SystemMessageListResponse.class, callback);
	}

	/**
	 * 标记已读，返回原始文本
	 */
	// POST {Globals.apiBaseUrl}/SystemMessage/{id} -> {"Ok":true}
	public void markSystemMessageRead(String id, ResultCallback<String> callback) {
		// String.class is passed as the result type so that the callback receives the raw response
		// text.
		sendForm(buildUrl("/SystemMessage/%s", id), null, String.class, callback);
	}
}
