/*
 * Sends a feedback form as a URL-encoded UTF-8 POST and parses the JSON reply into a PostResult. A
 * null URL yields null; otherwise exceptions are turned into a PostResult rather than thrown.
 */
package com.valrerel.app.net;

import com.valrerel.app.json.PostResult;
import com.valrerel.app.navigation.AppLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class FeedbackPoster {
	public static PostResult postFeedback(String httpUrl, String title, String contactName,
	        String content) {
	    AppLog.debug("postRequest [%s] [%s] [%s] [%s]", httpUrl, title, contactName, content);
		if (httpUrl == null) {
			return null;
		} else {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpRequest = new HttpPost(httpUrl);
			PostResult result = null;
			
			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>(1);
				// The title goes under the form field "name" and the contact under "email", so the
				// server's field names differ from the parameter names.
				params.add(new BasicNameValuePair("name", title));
				params.add(new BasicNameValuePair("email", contactName));
				params.add(new BasicNameValuePair("content", content));
				httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				
				HttpResponse httpResponse = httpClient.execute(httpRequest);
				HttpEntity entity = httpResponse.getEntity();
				InputStream is = entity.getContent();
				com.google.gson.stream.JsonReader r = new com.google.gson.stream.JsonReader(new BufferedReader(
						new InputStreamReader(is, "UTF-8")));
				result = new com.google.gson.Gson().fromJson(r, PostResult.class);
				if (entity != null) {
					entity.consumeContent();
				}
			} catch (com.google.gson.JsonSyntaxException err) {
				result = new PostResult();
				result.status = "unknown";
				result.error = err.getMessage();
			} catch (Exception err) {
				result = new PostResult();
				result.status = "error";
				result.error = err.getMessage();
			} finally {
				// Each call builds its own client, so shutting down its connection manager in
				// finally releases the connections whether the request succeeded or failed.
				httpClient.getConnectionManager().shutdown();
			}
			return result;
		}
	}
}
