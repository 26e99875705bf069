package com.umeng.socialize.media;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers: what is shared to one platform.
 */
public class BaseShareContent {
    public String title;
    public String content;
    public String targetUrl;
    public String appWebSite;
    public UMImage image;

    public BaseShareContent() {
    }

    public BaseShareContent(UMImage image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }

    public void setAppWebSite(String appWebSite) {
        this.appWebSite = appWebSite;
    }
}
