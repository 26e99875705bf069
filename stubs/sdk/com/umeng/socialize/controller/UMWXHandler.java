package com.umeng.socialize.controller;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers: the WeChat settings.
 */
public class UMWXHandler {
    public final String appId;
    public final String targetUrl;
    public String wxTitle;
    public String circleTitle;

    public UMWXHandler(String appId, String targetUrl) {
        this.appId = appId;
        this.targetUrl = targetUrl;
    }

    public void setWXTitle(String title) {
        wxTitle = title;
    }

    public void setCircleTitle(String title) {
        circleTitle = title;
    }
}
