/*
 * Background thread that posts the view's pending danmaku to the post_msg endpoint, sending msg,
 * time and video_id taken from view fields. It stores the reply in view.returnInfo and reports it
 * to view.handler as a Message. Retn 0 re-enables posting and forwards the server object as
 * "message", retn -1 forwards the description as "Desc", and any other retn sends nothing.
 */
package com.talnelin.heartstoneyp.widget;

import android.os.Bundle;
import android.os.Message;

import com.talnelin.heartstoneyp.net.PostMessageApi;

import java.util.HashMap;
import java.util.Map;

class DanmakuPostThread extends Thread{

	final DanmakuView view;
	DanmakuPostThread(DanmakuView view){
		this.view = view;
	}
	
	@Override
	public void run() {
		System.out.println("转码后的msg为："+view.postPayload);
		// The URL is stored in view.title, so that field is overwritten on every post.
		view.title = "http://" + PostMessageApi.DANMAKU_SERVER + "/api/post_msg";
		Map<String, String> mapParams = new HashMap<String,String>();
		mapParams.put("msg", view.postPayload);
		mapParams.put("time", view.startTime);
		mapParams.put("video_id", view.pageUrl);
		view.returnInfo = PostMessageApi.postMessage(view.title, mapParams);
		
		// This runs off the handler's thread, so results reach the UI only through view.handler
		// and not through direct widget calls.
		Message msg = new Message();
		if(0 == view.returnInfo.getRetn()) {
			view.postEnabled = true;
			
			msg.what = 0;
			Bundle bundle = new Bundle();
			bundle.putString("message", (String) view.returnInfo.getObject());
			msg.setData(bundle);
			view.handler.sendMessage(msg);
		}else if(-1 == view.returnInfo.getRetn()){
			msg.what = -0x00001;
			Bundle bundle = new Bundle();
			bundle.putString("Desc", view.returnInfo.getDesc());
			msg.setData(bundle);
			view.handler.sendMessage(msg);
		}
	}
	
}
