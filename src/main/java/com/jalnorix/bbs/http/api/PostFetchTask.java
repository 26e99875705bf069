/*
 * Posts params as a form to a ready URL and returns the reply as text, or null when no bytes come
 * back; get just calls fetch.
 */
package com.jalnorix.bbs.http.api;

import com.jalnorix.bbs.http.callback.Supplier;
import com.jalnorix.lib.common.HttpRequester;
import com.jalnorix.lib.common.UiUtils;

import java.util.Map;

class PostFetchTask implements Supplier<String>{
	final PostFetchRequest request;
	final String url;
	final Map params;
	PostFetchTask(PostFetchRequest request, String url, Map params) {
		super();
		this.request = request;
		this.url = url;
		this.params = params;
	}
	@Override
	public String get() {
		return fetch();

	}
	
	public String fetch(){
		HttpRequester requerter=new HttpRequester();
		byte[] bytes=requerter.postForm(url, params);
		if(bytes==null){
			return null;
		}else{
			UiUtils.logInfo("网络访问", "请求结果：" + new String(bytes));
			// Decodes with the platform default charset, unlike TopicListTask's explicit UTF-8.
			return new String(bytes);
		}
		
	}

}
