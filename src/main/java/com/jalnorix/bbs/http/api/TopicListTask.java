/*
 * Fetches a URL with GET and cuts the JSON reply's List text into strings. It returns null for no
 * bytes, a String[] on success, or the raw text if JSON reading fails.
 */
package com.jalnorix.bbs.http.api;

import com.jalnorix.bbs.http.callback.Supplier;
import com.jalnorix.lib.common.HttpRequester;
import com.jalnorix.lib.common.UiUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class TopicListTask implements Supplier {
	final ForumRequest request;
	final String url;

	public TopicListTask(ForumRequest request, String url) {
		super();
		this.request = request;
		this.url = url;
	}

	@Override
	public Object get() {
		HttpRequester requester = new HttpRequester(url);
		byte[] bytes = requester.get();
		if (bytes == null) {
			return null;
		} else {
			String json = null;
			try {
				UiUtils.logInfo("网络访问", "请求结果：" + new String(bytes));
				json = new String(bytes, "UTF-8");
				JSONObject jsonObject = new JSONObject(json);
				// getString yields the JSON text of the List value, such as ["a","b"].
				String arr = jsonObject.getString("List");
				// "[]" (length 2) gives an empty array; [""] passes and yields one empty string.
				if (arr.length() < 4) {
					return new String[0];
				}
				// 去掉首尾的 [" 和 "] 后按 "," 拆分
				String str = arr.substring(2, arr.length() - 2);
				// For ["a","b"] the cut leaves a","b, which splits into a and b; escapes inside
				// elements stay as written.
				return str.split("\",\"");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// 解析失败时返回原始响应文本
			return json;
		}
	}

}
