/*
 * Handler that turns the result codes of a danmaku post into feedback. Code 0 broadcasts and
 * toasts the server message, -1 toasts the failure reason stored under "Desc", and -2 shows a
 * generic failure toast. Any other code is ignored.
 */
package com.talnelin.heartstoneyp.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DanmakuPostHandler extends Handler{

	final DanmakuView view;
	DanmakuPostHandler(DanmakuView view){
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			String desc1 = msg.getData().getString("message");
			// The "message" key matches the bundle key that DanmakuPostThread writes for code 0.
			view.broadcastContent(desc1,"danmupostok");
			Toast.makeText(view.getContext(), desc1, Toast.LENGTH_LONG).show();
			break;
		case -0x00001:
			String desc = msg.getData().getString("Desc");
			System.out.println("进入登录失败handler，错误原因为："+desc);
			Toast.makeText(view.getContext(), "弹幕发送失败！错误原因为："+desc, Toast.LENGTH_LONG).show();
			break;
		case -0x00002:
			Toast.makeText(view.getContext(), "弹幕发送失败！", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
