package com.talnelin.heartstoneyp.http;

import com.b.a.a_2;
import com.b.a.b.a.d;
import com.b.a.b.b.b_2;
import com.b.a.b.c;
import com.b.a.b.e;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

public class HttpHelper {

    private static HttpHelper instance = null;
    private a_2 client;

    public HttpHelper() {
	client = new a_2();
	client.b(3);
	client.a(6000);
	client.a(6000L);
	client.c(1);
    }


    public static HttpHelper getInstance() {
	// Created lazily on the first call.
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
	
	for(int i=0; i < params.length; i++)
	{
	    // Each placeholder is replaced wherever it occurs, in index order; a null entry becomes
	    // "null". For example, "a/PARAM0/PARAM1" with {5, "x"} gives "a/5/x".
	    url = url.replace("PARAM"+i, String.valueOf(params[i]));
	}
	
	return url;
    }


    /**
     * Builds the request url with its query parameters and reads the first line of the body;
     * the results are not used.
     */
    private void logRequest(String method, String url, e params)
    {
	// Nothing is read when params is null.
	if(params != null)
	{
	    List<NameValuePair> list = params.c();
	    if(list != null && list.size() >0 )
	    {
		String urlWithParam = url+"?";
		for(int i=0; i< list.size(); i++)
		{
		    urlWithParam += (list.get(i).getName()+"="+list.get(i).getValue());
        	    // The separator goes only between pairs, so a=1 and b=2 give "url?a=1&b=2".
        	    if(i<list.size()-1)
        	    {
        		urlWithParam += "&";
        	    }
		}
	    }
	    
	    // Read failures are swallowed, so get still sends the request.
	    try
	    {
		HttpEntity entity = params.b();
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

    public c<String> get(String url, com.b.a.b.e params,
            d<String> callback) {
	logRequest("GET", url, params);
	return client.a(b_2.GET, url, params, callback);
    }
}
