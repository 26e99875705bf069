/*
 * Handles the HTTP response for the danmaku list. On success it parses the JSON body into
 * DanmakuData entries and wraps each one as a DanmakuItem. It then hands the list to the view for
 * scrolling, files each item in the view's messagesByTime map under its start time, resets the
 * rows and hides the listener's indicator. On failure it only hides that indicator.
 */
package com.talnelin.heartstoneyp.widget;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talnelin.heartstoneyp.bean.DanmakuData;
import com.talnelin.heartstoneyp.util.JsonUtil;

import java.util.ArrayList;

class DanmakuFetchCallback extends RequestCallBack<String> {

	final DanmakuView view;
	DanmakuFetchCallback(DanmakuView danmakuview){
		this.view = danmakuview;
	}

	@Override
	public void onFailure(HttpException exception,String s){
		System.out.println("DanmukuView 获取弹幕失败！！！！！！！！！！！！！！！！！！");
		if(view.eventListener != null){
			view.eventListener.hide();
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> stringg) {
		System.out.println("onSuccess()"+stringg);
		ArrayList messageList = new ArrayList();
		ArrayList<DanmakuData> dataList = JsonUtil.parseMessages(stringg.result);
		if(dataList != null){
			// count is overwritten with the parsed size, not added to. If parsing returns null,
			// count keeps its old value and an empty list is still passed to scrollMessages.
			view.count = dataList.size();
			for(int j = 0; j < dataList.size(); j++){
				messageList.add(new DanmakuItem(view, dataList.get(j).text,dataList.get(j).color));
			}
		}
		
		if(messageList != null){
			view.scrollMessages(messageList);
			for(int j1 = 0; j1 < messageList.size(); j1++){
				DanmakuItem danmakuItem = (DanmakuItem)messageList.get(j1);
				// The start time is cast to long to form the map key. Items with equal keys share
				// one list, which is created the first time its key is seen.
				long time = (long)danmakuItem.getStime();
				ArrayList list = (ArrayList)view.messagesByTime.get(time);
				if(null == list){
					list = new ArrayList();
					view.messagesByTime.put(time, list);
				}
				list.add(danmakuItem);
			}
			
			view.resetRows();
			
			if(view.eventListener != null){
				view.eventListener.hide();
			}
		}
	}
}
