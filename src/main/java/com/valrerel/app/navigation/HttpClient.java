/*
 * Sends POST requests and hands back the reply body: a plain form goes through the inherited
 * postForm, while the multipart and JSON bodies are built here and sent through execute. execute
 * opens a fresh DefaultHttpClient for each call and shuts it down afterwards.
 */
package com.valrerel.app.navigation;

import com.jalnorix.lib.common.HttpRequester;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Posts forms, a file with form fields, or a JSON body; each returns the body, or null when the
 * request fails.
 */
public class HttpClient extends HttpRequester {

	public byte[] request(String url, Map<String, Object> params) {
		return postForm(url, params);
	}

	public byte[] request(String url, Map<String, Object> params, File file) {
		try {
			MultipartEntity entity = new MultipartEntity();
			// String.valueOf turns each value into text, so a null value is sent as "null".
			for (String key : params.keySet())
				entity.addPart(key, new StringBody(String.valueOf(params.get(key)), Charset.forName("UTF-8")));
			// The file part always goes under the field name "file", after all the form fields.
			entity.addPart("file", new FileBody(file));
			HttpPost post = new HttpPost(url);
			post.setEntity(entity);
			return execute(post);
		} catch (Exception e) {
			// Any failure, in building the body or in sending it, ends in null, the same result as
			// a reply other than 200.
			e.printStackTrace();
		}
		return null;
	}

	public byte[] request(String url, String json) {
		try {
			HttpPost post = new HttpPost(url);
			StringEntity entity = new StringEntity(json, "UTF-8");
			entity.setContentType("application/json");
			post.setEntity(entity);
			return execute(post);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private byte[] execute(HttpPost post) throws Exception {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(post);
			// Only status 200 counts; a 201 or a redirect also gives null, and its body is not
			// read.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				return EntityUtils.toByteArray(response.getEntity());
			return null;
		} finally {
			// This runs both on return and on an exception, so each call's client releases its
			// connections.
			client.getConnectionManager().shutdown();
		}
	}
}
