/*
 * Performs one HTTP GET with 30-second connect and read timeouts, adding app identity parameters
 * to the query and sending the user agent taken from Globals. buildUrl is also used by
 * CachedFetcher, which hashes its result to name cache files.
 */
package com.jalnorix.lib.cache;

import android.net.Uri;
import android.webkit.WebView;

import com.jalnorix.bbs.common.Globals;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpFetcher {
    private String url;
    private HttpParams httpParams;
    private static String userAgent;
    static WebView webView = null;    
    
    public HttpFetcher(String url){
        httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        this.url = url;
        // userAgent is static, so each new fetcher overwrites it for all instances with the
        // current Globals value.
        userAgent = Globals.userAgent;
    }
    
    public static String buildUrl(String url, Map<String, Object> params) {
        // 构建url
        StringBuilder builder = new StringBuilder(url);
        if (builder.indexOf("?") < 0)
            builder.append('?');
        for (String key : params.keySet()) {
            builder.append('&');
            builder.append(key);
            builder.append('=');
            builder.append(Uri.encode(String.valueOf(params.get(key))));
        }
        url = builder.toString();
        url = url.replace("?&", "?");
        return url;
    }

    public byte[] download(String url,Map<String, Object> params){
        byte[] body = null;
        DefaultHttpClient client = new DefaultHttpClient(httpParams);
        // A non-null params map from the caller is filled in place, and the fixed keys below
        // overwrite any caller values with the same names.
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        params.put("os", "android");
        params.put("channel", Globals.umengChannel);
        params.put("version", Globals.versionName);
        params.put("pkg", Globals.packageName);
        params.put("support", "api_img_tq_video_down");
        url = buildUrl(url, params);
        HttpGet httpGet = new HttpGet(url);
        httpGet.addHeader("User-Agent", userAgent);
        HttpResponse httpResponse = null;
        try {
            httpResponse = client.execute(httpGet);
            StatusLine statusLine = httpResponse.getStatusLine();
            // Only a 200 status yields a body; any other status or an exception leaves the result
            // null.
            if (statusLine.getStatusCode() == 200) {
                body = EntityUtils.toByteArray(httpResponse.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Every call builds its own client, so its connection manager is shut down after each
            // request, whether it succeeded or not.
            client.getConnectionManager().shutdown();
        }
        return body;
    }

}
