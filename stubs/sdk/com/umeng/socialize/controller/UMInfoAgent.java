package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers: whether a platform has been signed in to in this run.
 */
public class UMInfoAgent {
    public static boolean isOauthed(Context context, SHARE_MEDIA platform) {
        return UMSocialService.oauthed.contains(platform);
    }
}
