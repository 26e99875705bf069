/*
 * Returns the body of a URL, read from a file in a fixed folder on external storage when that file
 * exists. Otherwise the body is downloaded with HttpFetcher and written there. The file name is
 * the hex MD5 of the URL text built with its parameters, so each distinct URL and parameter set
 * maps to its own file.
 */
package com.jalnorix.lib.cache;

import android.content.Context;

import com.jalnorix.lib.common.FileUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class CachedFetcher {
    private String url;
    private Map<String, Object> params;
    private String cachePath;
    private String cacheDir; 
    public CachedFetcher(Context ctx, String url){
        this(ctx, url, null);
    }
    public CachedFetcher(Context ctx, String url, Map<String, Object> params){
        this.url = url;
        this.params = params;
        cacheDir = FileUtils.getSdcardPath() + "/sample_bbs/player/";
        // An empty url gets no cachePath and load returns null without fetching.
        if(!url.equals("")){
            String cacheName = params != null ? HttpFetcher.buildUrl(url, params) : url;
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(cacheName.getBytes());
                // Bytes are written with Integer.toHexString and no zero padding, so a byte 0x0a
                // becomes "a" rather than "0a". The names stay the same from run to run but can be
                // shorter than 32 characters.
                String cacheKey = toHex(messageDigest.digest(),"");
                FileUtils.makeDirs(cacheDir);
                cachePath = cacheDir + cacheKey;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }         
        }
    }
    
    private String toHex(byte[] buf, String separator) {
        StringBuilder result = new StringBuilder();
        for (byte b : buf) {
            result.append(Integer.toHexString(b & 0xff)).append(separator);
        }
        return result.toString();
    }
    
    /**
     * Returns null for an empty url, a failed file read, or a download that fails or gets no 200
     * response. Once written, a cached file is returned on every later call.
     */
    public byte[] load(){
        byte[] body = null;
        if (!url.equals("") && url != null) {
            if (FileUtils.exists(cachePath)) {
                try {
                    body = FileUtils.readFile(cachePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    HttpFetcher fetcher = new HttpFetcher(url);
                    byte[] downloaded = fetcher.download(url, params);
                    if(downloaded != null){
                        // Only a non-null body is written, so a failed download leaves no file and
                        // the next load tries the network again.
                        FileUtils.writeFile(downloaded, cachePath);
                        body = downloaded;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }       
            }            
        }

        return body;
    }
}
