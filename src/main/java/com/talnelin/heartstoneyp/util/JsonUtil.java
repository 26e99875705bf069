/*
 * Converts between JSON and objects with Gson, and turns the danmaku list response into
 * DanmakuData items.
 */
package com.talnelin.heartstoneyp.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talnelin.heartstoneyp.bean.DanmakuData;
import com.talnelin.heartstoneyp.bean.Msgs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	
	/**
	 * Returns null for null input or when parsing throws JsonSyntaxException.
	 */
	public static <T> T fromJson(String json,
			Class<T> classOfT){
		if (json == null)
			return null;
		try{
			return new Gson().fromJson(json,classOfT);
		}catch (JsonSyntaxException e) {
	        e.printStackTrace();
	      }
		return null;
		
	}

	public static String toJson(Object object) {
		return new Gson().toJson(object);
	}
	
	/**
	 * Expects {"result": {"msgs": [...]}} where each message has string fields time, color, mode,
	 * size, content, user_id and create_time; Msgs only holds them on the way.
	 */
	public static ArrayList<DanmakuData> parseMessages(String content){
		 ArrayList<DanmakuData> messages = new ArrayList<DanmakuData>();
		 try {
			JSONObject root = new JSONObject(content);
			JSONObject result = root.getJSONObject("result");
			JSONArray msgs = result.getJSONArray("msgs");
			for(int j = 0;j<msgs.length();j++){
				JSONObject item = msgs.getJSONObject(j);
				Msgs msg = new Msgs();
				DanmakuData data = new DanmakuData();
				msg.setTime(item.getString("time"));
				msg.setColor(item.getString("color"));
				msg.setMode(item.getString("mode"));
				msg.setSize(item.getString("size"));
				msg.setContent(item.getString("content"));
				msg.setUser_id(item.getString("user_id"));
				msg.setCreate_time(item.getString("create_time"));
				// c joins four fields with commas: time 3, color 255, mode 1 and size 25 give
				// "3,255,1,25"; m holds the text.
				data.setC(msg.getTime()+","+msg.getColor()+","+msg.getMode()+","+msg.getSize());
				data.setM(msg.getContent());
				messages.add(data);
			}
		} catch (JSONException e) {
			// A missing key or malformed JSON ends parsing, and the items read before it are still
			// returned, so the list may be partial or empty.
			e.printStackTrace();
		}
		
		 return messages;
	}
}
