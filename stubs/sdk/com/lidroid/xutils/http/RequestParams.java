package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

/** A small working stand-in for xUtils 2's RequestParams (not the real library): query parameters. */
public class RequestParams {
	private final List<NameValuePair> query = new ArrayList<NameValuePair>();

	public List<NameValuePair> getQueryStringParams() {
		return query;
	}

	/** No body: the stand-in sends query parameters only. */
	public HttpEntity getEntity() {
		return null;
	}
}
