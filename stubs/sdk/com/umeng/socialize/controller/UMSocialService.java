/*
 * Unlike the umeng SDK, nothing here opens a screen: openShare shows no share panel and leaves the
 * stored content and media unused, and a sign-in never reaches onError or onCancel, because no
 * user is ever asked.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers. There is no sign-in service here: an authorisation always succeeds
 * with an account named after the platform, and a share only keeps its content.
 */
public class UMSocialService {
    static final Set<SHARE_MEDIA> oauthed = new HashSet<SHARE_MEDIA>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SocializeConfig config = new SocializeConfig();
    public String shareContent;
    public final List<BaseShareContent> shareMedia = new ArrayList<BaseShareContent>();

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(BaseShareContent media) {
        shareMedia.add(media);
    }

    public void openShare(Activity activity, boolean forceLogin) {
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                oauthed.add(platform);
                Bundle value = new Bundle();
                value.putString("uid", uid(platform));
                value.putString("access_token", token(platform));
                listener.onComplete(value, platform);
            }
        });
    }

    public void getPlatformInfo(Context context, final SHARE_MEDIA platform, final UMDataListener listener) {
        listener.onStart();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> info = new HashMap<String, Object>();
                info.put("uid", uid(platform));
                info.put("access_token", token(platform));
                info.put("screen_name", platform.name().toLowerCase() + "_user");
                info.put("gender", "1");
                info.put("profile_image_url", "");
                listener.onComplete(200, info);
            }
        });
    }

    private static String uid(SHARE_MEDIA platform) {
        return platform.name().toLowerCase() + "_uid";
    }

    private static String token(SHARE_MEDIA platform) {
        return platform.name().toLowerCase() + "_token";
    }
}
