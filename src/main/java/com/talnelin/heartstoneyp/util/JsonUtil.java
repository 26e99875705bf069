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
	public static <T> T fromJson(String paramString,
			Class<T> classOfT){
		if (paramString == null)
			return null;
		try{
			return new Gson().fromJson(paramString,classOfT);
		}catch (JsonSyntaxException e) {
	        e.printStackTrace();
	      }
		return null;
		
	}

	public static String toJson(Object paramT) {
		return new Gson().toJson(paramT);
	}
	
	/**
	 * Expects result.msgs, and every field is required. A JSONException ends parsing and returns
	 * the items read so far.
	 */
	public static ArrayList<DanmakuData> parseMessages(String content){
		 ArrayList<DanmakuData> localArrayList = new ArrayList<DanmakuData>();
		 try {
			JSONObject localJSONObject = new JSONObject(content);
			JSONObject ro = localJSONObject.getJSONObject("result");
			JSONArray ma = ro.getJSONArray("msgs");
			for(int j = 0;j<ma.length();j++){
				JSONObject mo = ma.getJSONObject(j);
				Msgs msg = new Msgs();
				DanmakuData data = new DanmakuData();
				msg.setTime(mo.getString("time"));
				msg.setColor(mo.getString("color"));
				msg.setMode(mo.getString("mode"));
				msg.setSize(mo.getString("size"));
				msg.setContent(mo.getString("content"));
				msg.setUser_id(mo.getString("user_id"));
				msg.setCreate_time(mo.getString("create_time"));
				// c joins time, color, mode and size: 12, 255, 1 and 25 give "12,255,1,25".
				data.setC(msg.getTime()+","+msg.getColor()+","+msg.getMode()+","+msg.getSize());
				data.setM(msg.getContent());
				localArrayList.add(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		 return localArrayList;
	}
}
