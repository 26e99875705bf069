package com.umeng.socialize.media;

import android.content.Context;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers: an image by its url.
 */
public class UMImage {
    public final String url;
    public String targetUrl;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
