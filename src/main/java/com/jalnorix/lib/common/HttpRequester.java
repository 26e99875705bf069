/*
 * Sends blocking HTTP GET, POST, PUT and DELETE requests with the Apache client and returns the
 * response body as bytes. Each request method builds its own DefaultHttpClient over the shared
 * params, which carry 15-second connect and read timeouts. It adds the User-Agent chosen at
 * construction and shuts the client's connection manager down in finally. A body is returned only
 * for status 200; any other status or a caught exception yields null. Every call blocks the
 * calling thread.
 */
package com.jalnorix.lib.common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import android.net.Uri;

import com.jalnorix.bbs.common.Globals;

public class HttpRequester {

	private String baseUrl;

	/**
	 * 拼合URL和参数
	 */
	public static String buildUrl(String url, Map<String, Object> params) {
		StringBuilder sb = new StringBuilder(url);
		if (sb.indexOf("?") < 0) {
			sb.append('?');
		}
		for (String key : params.keySet()) {
			sb.append('&');
			sb.append(key);
			sb.append('=');
			// Values go through String.valueOf, so a null value is sent as the text null; keys are
			// appended without encoding.
			sb.append(Uri.encode(String.valueOf(params.get(key))));
		}

		return sb.toString().replace("?&", "?");
	}

	/**
	 * Instance initializers run before the constructor body, so the timeouts set in the
	 * constructor land on this object, which every request's client shares.
	 */
	private HttpParams params = new BasicHttpParams();

	private String userAgent;

	public HttpRequester() {
		this("");
	}

	public HttpRequester(String baseUrl) {
		this(baseUrl, "");
	}

	public HttpRequester(String baseUrl, String ua) {
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		HttpConnectionParams.setSoTimeout(params, 15000);
		this.baseUrl = baseUrl;
		// An ua for which StringUtils.isEmpty holds falls back to Globals.userAgent, read once
		// here.
		userAgent = StringUtils.isEmpty(ua) ? Globals.userAgent : ua;
	}

	/**
	 * get请求初始url
	 */
	public byte[] get() {
		// baseUrl is used only by this overload.
		return get(baseUrl);
	}

	public byte[] get(String url) {
		return getWithParams(url, null);
	}

	/**
	 * 上传单个文件
	 */
	public byte[] uploadFile(String url, final File file) {
		File[] files = { file };
		return uploadFiles(url, files);
	}

	public byte[] getWithParams(String url, Map<String, Object> params) {
		DefaultHttpClient client = new DefaultHttpClient(this.params);
		// With null params the url is sent as given.
		if (params != null) {
			url = buildUrl(url, params);
		}
		HttpGet get = new HttpGet(url);
		get.addHeader("User-Agent", userAgent);

		try {
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] rawBuffer = EntityUtils.toByteArray(response.getEntity());
				return rawBuffer;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

		return null;
	}

	/**
	 * 提交Json字符串
	 */
	public byte[] postJson(String url, JSONObject params) {
		// params must be non-null: toString runs before the try, so a failure here reaches the
		// caller instead of returning null.
		String str = params.toString();
		DefaultHttpClient client = new DefaultHttpClient(this.params);
		HttpPost post = new HttpPost(url);
		post.addHeader("User-Agent", userAgent);

		try {

			// Create the string entity from the JSON
			if (str != null && str != "") {
				StringEntity se = new StringEntity(str, HTTP.UTF_8);
				se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE,	"application/json"));
			
			post.setEntity(se);
			}

			HttpResponse response = client.execute(post);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] rawBuffer = EntityUtils.toByteArray(response.getEntity());
				return rawBuffer;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

		return null;
	}

	/**
	 * 上传文件，最多3次
	 * 
	 * @param url
	 *            上传URL
	 * @param files
	 *            待上传文件
	 */
	public byte[] uploadFiles(String url, final File[] files) {
		byte[] ret = null;
		DefaultHttpClient client = new DefaultHttpClient(this.params);
		HttpPost post = new HttpPost(url);
		post.addHeader("User-Agent", userAgent);

		try {
			// Null or empty files send the POST with no body; inside the array null entries are
			// skipped and each file becomes a part named by its file name.
			if (files != null && files.length > 0) {
				MultipartEntity multipartEntity = new MultipartEntity();
				for (File f : files) {
					if (f != null) {
						multipartEntity.addPart(f.getName(), new FileBody(f));
					}
				}
				post.setEntity(multipartEntity);
			}

			// 最多尝试3次
			for (int i = 0; i < 3; i++) {
				HttpResponse response = client.execute(post);

				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					byte[] rawBuffer = EntityUtils.toByteArray(response.getEntity());
					ret = rawBuffer;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

		return ret;
	}

	public byte[] post(String url) {
		return postForm(url, null);
	}

	public byte[] postForm(String url, Map<String, Object> params) {
		byte[] ret = null;
		DefaultHttpClient client = new DefaultHttpClient(this.params);
		List<NameValuePair> list = null;
		// A null or empty map sends no body; each value becomes text by concatenation, so null is
		// sent as null.
		if (params != null && params.size() > 0) {
			list = new ArrayList<NameValuePair>();
			for (String key : params.keySet()) {
				list.add(new BasicNameValuePair(key, params.get(key) + ""));
			}
		}
		HttpPost post = new HttpPost(url);
		post.addHeader("User-Agent", userAgent);

		try {
			if (list != null) {
				post.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
			}

			HttpResponse response = client.execute(post);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] rawBuffer = EntityUtils.toByteArray(response.getEntity());
				ret = rawBuffer;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

		return ret;
	}

	public byte[] put(String url) {
		return putForm(url, null);
	}

	public byte[] putForm(String url, Map<String, Object> params) {
		byte[] ret = null;
		DefaultHttpClient client = new DefaultHttpClient(this.params);
		List<NameValuePair> list = null;
		// Unlike postForm, an empty map still sets an empty form body, and a null value makes
		// toString throw before the try, so the exception reaches the caller.
		if (params != null) {
			list = new ArrayList<NameValuePair>();
			for (String key : params.keySet()) {
				list.add(new BasicNameValuePair(key, params.get(key).toString()));
			}
		}
		HttpPut r = new HttpPut(url);
		r.addHeader("User-Agent", userAgent);

		try {
			if (list != null) {
				r.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
			}

			HttpResponse response = client.execute(r);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] rawBuffer = EntityUtils.toByteArray(response.getEntity());
				ret = rawBuffer;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

		return ret;

	}

	public byte[] delete(String url, Map<String, Object> params) {
		DefaultHttpClient client = new DefaultHttpClient(this.params);
		// Parameters go into the query string through buildUrl, as in getWithParams.
		if (params != null) {
			url = buildUrl(url, params);
		}
		HttpDelete get = new HttpDelete(url);
		get.addHeader("User-Agent", userAgent);

		try {
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] rawBuffer = EntityUtils.toByteArray(response.getEntity());
				return rawBuffer;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

		return null;
	}
}
