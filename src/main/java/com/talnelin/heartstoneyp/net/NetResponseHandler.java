package com.talnelin.heartstoneyp.net;

import android.os.Handler;

import com.talnelin.heartstoneyp.util.JsonUtil;

import org.b.e.h;

public class NetResponseHandler extends org.b.a.a {

	ResponseCallback callback;
	
	private Handler handler;

	@Override
	public void a(int httpCode, String httpBody, boolean b) {
	}

	@Override
	public void a(Exception e) {
	}

	@Override
	public void a(String arg0) {
		ResponseData code = JsonUtil.fromJson(arg0, ResponseData.class);
		if (code != null && callback != null) {
			handler.post(new ResponseRunnable(this, code.code));
		}
	}

	@Override
	public void a(h arg0) {
		if (callback != null) {
			callback.onError();
		}
	}

}
