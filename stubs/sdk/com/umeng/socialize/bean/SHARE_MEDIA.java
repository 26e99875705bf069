package com.umeng.socialize.bean;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers: the platforms.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, TENCENT, SINA, RENREN, DOUBAN, SMS, EMAIL, WEIXIN, WEIXIN_CIRCLE
}
