/*
 * WebSocket client that turns each incoming JSON message into a status code and hands it to the
 * callback on the Handler's thread.
 */
package com.talnelin.heartstoneyp.net;

import android.os.Handler;

import java.net.URI;

import com.talnelin.heartstoneyp.util.JsonUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class NetResponseHandler extends WebSocketClient {

	ResponseCallback callback;
	
	private Handler handler;

	public NetResponseHandler(URI serverUri, ResponseCallback callback, Handler handler) {
		super(serverUri);
		this.callback = callback;
		this.handler = handler;
	}

	@Override
	public void onClose(int httpCode, String httpBody, boolean b) {
	}

	@Override
	public void onError(Exception e) {
	}

	@Override
	public void onMessage(String arg0) {
		// Messages that yield no ResponseData, or that arrive while callback is null, are dropped.
		ResponseData code = JsonUtil.fromJson(arg0, ResponseData.class);
		if (code != null && callback != null) {
			// Posting moves the callback off the socket's thread and onto the thread that owns
			// handler's Looper.
			handler.post(new ResponseRunnable(this, code.code));
		}
	}

	@Override
	public void onOpen(ServerHandshake arg0) {
		if (callback != null) {
			callback.onError();
		}
	}

}
