/*
 * Sends a danmaku message to the server as a GET request with URL-encoded query parameters and
 * wraps the JSON reply in a ReturnInfo. Each call builds and shuts down its own DefaultHttpClient
 * and blocks until the reply arrives. It therefore belongs on a background thread, because Android
 * rejects network calls on the main thread.
 */
package com.talnelin.heartstoneyp.net;

import com.talnelin.heartstoneyp.app.TalnelinApplication;
import com.talnelin.heartstoneyp.bean.ReturnInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PostMessageApi {
	/** The danmaku server: the code's address unless the danmaku.server property names another. */
	public static final String DANMAKU_SERVER = System.getProperty("danmaku.server", "203.0.113.10:1080");
	/** Its live push (WebSocket), on the next port of the same host. */
	public static final String DANMAKU_PUSH = "ws://" + DANMAKU_SERVER.replaceAll(":\\d+$", "") + ":"
			+ (Integer.parseInt(DANMAKU_SERVER.replaceAll("^.*:", "")) + 1);

	private static String TAG = PostMessageApi.class.getName().toString().trim();

	// 发布评论
	public static ReturnInfo postMessage(String url, Map params) {
		ReturnInfo rinfo = new ReturnInfo();
		HttpClient httpClient = new DefaultHttpClient();
		// Each parameter is cast to String, and a missing one is sent as the text "null" because
		// of String.valueOf below.
		String msg = (String) params.get("msg");
		String time = (String)params.get("time");
		String video_id = (String)params.get("video_id");

		HttpPost httpPost = new HttpPost(
				"http://" + DANMAKU_SERVER + "/api/post_msg");
		httpPost.addHeader("Content-Type", "application/json");
		httpPost.addHeader("charset", "UTF-8");

		JSONObject obj = new JSONObject();
		try {
			// 直接加到url上提交数据
			HttpGet httpGet = new HttpGet("http://" + DANMAKU_SERVER + "/api/post_msg?msg="
					+ URLEncoder.encode(String.valueOf(msg), "UTF-8")
					+ "&time=" + URLEncoder.encode(String.valueOf(time), "UTF-8")
					+ "&video_id=" + URLEncoder.encode(String.valueOf(video_id), "UTF-8"));
			// Only the first stored cookie is sent, as name=value.
			if (TalnelinApplication.getInstance().getCookies() != null) {
				httpGet.addHeader("Cookie", TalnelinApplication
						.getInstance().getCookies().get(0).getName()
						+ "="
						+ TalnelinApplication
								.getInstance().getCookies().get(0)
								.getValue());
			}
			//直接提取get到的url上的信息即可；
			HttpResponse response = httpClient.execute(httpGet);
			// On any other status, or on any exception caught below, including a reply without an
			// int retn or a string desc, the caller gets the ReturnInfo exactly as constructed.
			if (response.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(response.getEntity());
				JSONObject rsp = new JSONObject(strResult);
				int retn = rsp.getInt("retn");
				String desc = rsp.getString("desc");
				rinfo.setRetn(retn);
				rinfo.setDesc(desc);
				rinfo.setObject(msg);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Releases the client's connections whether the request succeeded or failed.
			httpClient.getConnectionManager().shutdown();
		}
		return rinfo;
	}
}
