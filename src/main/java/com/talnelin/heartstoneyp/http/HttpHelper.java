/*
 * Wraps one configured xUtils HttpUtils client (three request threads, 6000 ms timeout and cache
 * expiry, one retry) and exposes an asynchronous GET. Each GET first passes its url and parameters
 * through logRequest, then hands them with the callback to the client. fillParams is a static
 * helper for putting numbered values into a url before calling get.
 */
package com.talnelin.heartstoneyp.http;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

public class HttpHelper {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static HttpHelper instance = null;
    private HttpUtils client;

    /**
     * The constructor is public, so separate helpers with their own clients can also exist.
     */
    public HttpHelper() {
	client = new HttpUtils();
	client.configRequestThreadPoolSize(3);
	client.configTimeout(6000);
	client.configDefaultHttpCacheExpiry(6000L);
	client.configRequestRetryCount(1);
    }


    public static HttpHelper getInstance() {
	if (instance == null) {
	    instance = new HttpHelper();
	}
	return instance;
    }


    /**
     * Replaces each "PARAM" + index placeholder in the url with the matching parameter.
     */
    public static String fillParams(String url, Object[] params) {
	if (params == null || params.length == 0)
	{
	    return url;
	}
	
	// For "a/PARAM0/PARAM1" with {5, "x"} this yields "a/5/x"; a null element becomes the text
	// "null".
	for(int i=0; i < params.length; i++)
	{
	    url = url.replace("PARAM"+i, String.valueOf(params[i]));
	}
	
	return url;
    }


    /**
     * Builds the request url with its query parameters and reads the first line of the body;
     * the results are not used.
     */
    private void logRequest(String method, String url, RequestParams params)
    {
	if(params != null)
	{
	    List<NameValuePair> list = params.getQueryStringParams();
	    if(list != null && list.size() >0 )
	    {
		// Joins pairs as "url?a=1&b=2", adding "&" only between pairs.
		String urlWithParam = url+"?";
		for(int i=0; i< list.size(); i++)
		{
		    urlWithParam += (list.get(i).getName()+"="+list.get(i).getValue());
        	    if(i<list.size()-1)
        	    {
        		urlWithParam += "&";
        	    }
		}
	    }
	    
	    try
	    {
		HttpEntity entity = params.getEntity();
		if(entity != null)
		{
        	    InputStreamReader reader = new InputStreamReader(entity.getContent());
        	    BufferedReader bufferedReader = new BufferedReader(reader);
        	    String line = bufferedReader.readLine();
        	    if(line != null)
        	    {
        		line += "\n";
        	    }
		}
	    }
	    catch(IOException e)
	    {
		// ignored
	    }
	}
    }

    public HttpHandler<String> get(String url, RequestParams params,
            RequestCallBack<String> callback) {
	logRequest("GET", url, params);
	// The callback receives the response as a String; the returned handler belongs to the client.
	return client.send(HttpRequest.HttpMethod.GET, url, params, callback);
    }
}
