/*
 * Keeps the list of chat rooms, loading it from a cached JSON file in the app's files folder and
 * downloading it when that fails. A successful download replaces the list and rewrites the cache.
 * The same list object is returned every time and refilled in place, so callers holding it see
 * later updates.
 */
package com.valrerel.app.chat;

import android.content.Context;

import com.valrerel.app.MainApp;
import com.valrerel.app.json.ChatroomInfo;
import com.valrerel.app.json.ChatroomJson;
import com.valrerel.app.navigation.FileUtils;
import com.valrerel.app.navigation.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatroomRepository {
	private ChatroomJson chatroomJson;
	private String cacheFileName = "chatroom_list.xml";
	private String cachePath = "";
	private List<ChatroomInfo> chatrooms = new ArrayList<ChatroomInfo>();
	/**
	 * The %s placeholder is filled with the app's package name.
	 */
	private String roomListUrl = "http://chat.example/roomapi/TalkRoom?platform=2&bundle=%s";
	
	public ChatroomRepository(Context context) {
		cachePath = context.getFilesDir().getAbsolutePath() + "/" + cacheFileName;
		// When the cache is missing or has no data, the constructor downloads the list, and the
		// call returns only after the download returns its bytes.
		if (!loadFromCache()) {
			fetchChatrooms();
		}
	}
	
	public List<ChatroomInfo> getChatrooms() {
		if (chatroomJson != null && chatroomJson.Data != null) {
			chatrooms.clear();
			chatrooms.addAll(chatroomJson.Data);
		}
		return chatrooms;
	}
	
	public boolean loadFromCache() {
		if ("" == cachePath) { 
			return false;
		}
		chatroomJson = FileUtils.readJsonFile(cachePath, ChatroomJson.class);
		if (chatroomJson == null || chatroomJson.Data == null) { 
			return false;
		}
		chatrooms.clear();
		chatrooms.addAll(chatroomJson.Data);
		return true;
	}

	public List<ChatroomInfo> fetchChatrooms() {
		try {
			String url = String.format(roomListUrl, MainApp.getInstance().getApplicationContext().getPackageName());
			byte[] bytes = new HttpHelper().download(url);
			chatroomJson = FileUtils.readJsonBytes(bytes, ChatroomJson.class);
			// A response that cannot be parsed, or that has no Data, leaves the previous list and
			// the cache unchanged.
			if (chatroomJson == null || chatroomJson.Data == null) {
				return chatrooms;
			}
			chatrooms.clear();
			chatrooms.addAll(chatroomJson.Data);
			FileUtils.writeFile(bytes, cachePath);
		} catch (Exception e) {
			// Any failure is only printed, and the current list is returned as it is.
			e.printStackTrace();
		}
		return chatrooms;
	}
}
