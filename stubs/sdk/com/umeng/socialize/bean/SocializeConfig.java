package com.umeng.socialize.bean;

import android.app.Activity;

import com.umeng.socialize.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers: the platforms offered in the share panel, in their order.
 */
public class SocializeConfig {
    public final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.values()));

    public UMWXHandler supportWXPlatform(Activity activity, String appId, String targetUrl) {
        return new UMWXHandler(appId, targetUrl);
    }

    public UMWXHandler supportWXCirclePlatform(Activity activity, String appId, String targetUrl) {
        return new UMWXHandler(appId, targetUrl);
    }

    public void supportQQPlatform(Activity activity, String targetUrl) {
    }

    public void removePlatform(SHARE_MEDIA... media) {
        platforms.removeAll(Arrays.asList(media));
    }

    public void setPlatformOrder(SHARE_MEDIA... media) {
        List<SHARE_MEDIA> ordered = new ArrayList<SHARE_MEDIA>(Arrays.asList(media));
        ordered.retainAll(platforms);
        platforms.removeAll(ordered);
        platforms.addAll(0, ordered);
    }
}
