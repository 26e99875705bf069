package com.umeng.socialize.media;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers.
 */
public class MailShareContent extends BaseShareContent {
    public MailShareContent(UMImage image) {
        super(image);
    }
}
