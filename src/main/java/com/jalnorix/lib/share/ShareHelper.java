/*
 * Wraps one shared Umeng social service for third-party login and sharing. A login configures
 * platforms, then authorize either signals a ShareHandler at once or runs OAuth through
 * AuthListener, which signals it on success. ShareHandler then calls fetchUserInfo, whose
 * UserInfoListener copies the profile into the static user fields and calls broadcastOpenLogin.
 * Sharing configures platforms with the share URL, registers one content object per platform on
 * the service, then opens the share panel. The WeChat handlers are static state set by
 * configPlatforms, so it must run before share touches them; share does this itself.
 */
package com.jalnorix.lib.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.share.entity.ShareInfoEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;

public class ShareHelper {

    /**
     * Single service instance for the whole app. Every call here configures and uses this same
     * object, keyed by "com.umeng.share".
     */
    static UMSocialService shareService = UMServiceFactory
	    .getUMSocialService("com.umeng.share", RequestType.SOCIAL);
    /**
     * Reassigned on every configPlatforms call and dereferenced in share, so they are null until a
     * login or share has configured platforms.
     */
    static UMWXHandler wxHandler;
    static UMWXHandler wxCircleHandler;
    
    /**
     * Profile fields are written by UserInfoListener and read back for the broadcast. They persist
     * across logins, so a platform that omits a key leaves the previous login's value in place.
     */
    static String userId;
    static String screenName;
    static String accessToken;
    /**
     * Starts at 1, and 1 is also the fallback UserInfoListener gives when parsing the gender
     * value.
     */
    static int gender = 1;
    static String avatarUrl;
    static String expireTime;

    /**
     * key is carried through ShareHandler and UserInfoListener into the "openlogin_type" extra,
     * for example "qq" for loginQQ.
     */
    public static void login(final Activity activity,
	    final SHARE_MEDIA platform, final String key) {
	// Login has no share URL, so the platforms get a null default URL.
	configPlatforms(activity, null);
	authorize(activity, platform, new ShareHandler(activity, platform, key));
    }

    public static void loginQQ(final Activity activity) {
	login(activity, SHARE_MEDIA.QQ, "qq");
    }

    public static void loginTencent(final Activity activity) {
	login(activity, SHARE_MEDIA.TENCENT, "tqq");
    }

    public static void loginWeibo(final Activity activity) {
	login(activity, SHARE_MEDIA.SINA, "weibo");
    }

    public static void share(final Activity activity,
	    final ShareInfoEntity info) {
	// The share URL becomes the platforms' default URL. This call also recreates wxHandler and
	// wxCircleHandler, which are used below.
	configPlatforms(activity, info.Url);

	// An empty title falls back to the text, so every content object below gets a non-empty title
	// whenever the text has one.
	if (StringUtils.isEmpty(info.Title)) {
	    info.Title = info.Text;
	}
	shareService.setShareContent(info.Text);
	if (!TextUtils.isEmpty(info.Image)) {
	}

	// 微信
	wxHandler.setWXTitle(info.Text);
	WeiXinShareContent weixinSharecontent = new WeiXinShareContent(
		new UMImage(activity, info.Image));
	weixinSharecontent.setShareContent(info.Text);
	weixinSharecontent.setTitle(info.Title);
	shareService.setShareMedia(weixinSharecontent);

	// 微信圈
	wxCircleHandler.setCircleTitle(info.Title);
	CircleShareContent circleShareContent = new CircleShareContent(
		new UMImage(activity, info.Image));
	circleShareContent.setShareContent(info.Text);
	circleShareContent.setTitle(info.Title);
	shareService.setShareMedia(circleShareContent);

	// Qzone
	UMImage image = new UMImage(activity, info.Image);
	image.setTargetUrl(info.Image);
	QZoneShareContent qzone = new QZoneShareContent();
	qzone.setTitle(info.Title);
	qzone.setShareContent(info.Text);
	qzone.setTargetUrl(info.Url);
	qzone.setShareImage(image);
	qzone.setAppWebSite("http://www.appsite.example");
	shareService.setShareMedia(qzone);

	// qq
	QQShareContent qqShareContent = new QQShareContent();
	qqShareContent.setShareContent(info.Text);
	qqShareContent.setTitle(info.Title);
	qqShareContent.setShareImage(new UMImage(activity, info.Image));
	qqShareContent.setTargetUrl(info.Url);
	shareService.setShareMedia(qqShareContent);
	
	//邮箱
	MailShareContent emailShareContent = new MailShareContent(new UMImage(activity, info.Image));
	emailShareContent.setTitle(info.Title);
	emailShareContent.setShareContent(info.Text);
	shareService.setShareMedia(emailShareContent);
	
	//短信
	SmsShareContent smsShareContent = new SmsShareContent();
	smsShareContent.setShareImage(new UMImage(activity, info.Image));
	smsShareContent.setShareContent(info.Text);
	shareService.setShareMedia(smsShareContent);

	shareService.openShare(activity, false);
    }

    public static void authorize(final Activity activity,
	    final SHARE_MEDIA platform, Handler handler) {
	// An existing token skips the verify round trip and notifies the handler immediately.
	// Otherwise AuthListener notifies it only after a completed verify that returns a uid. Both
	// paths accept a null handler.
	boolean isAuthorize = UMInfoAgent.isOauthed(activity, platform);
	if (isAuthorize) {
	    if (handler != null) {
		handler.sendEmptyMessage(0);
	    }
	} else {
	    shareService.doOauthVerify(activity, platform, new AuthListener(
		    handler));
	}
    }

    public static void fetchUserInfo(final Activity activity,
	    SHARE_MEDIA platform, String platformType) {
	// The result arrives asynchronously in UserInfoListener, which stores the fields and sends the
	// broadcast.
	shareService.getPlatformInfo(activity, platform, new UserInfoListener(
		activity, platformType));
    }

    private static void configPlatforms(Activity activity,
	    String defaultShareUrl) {
		// Both WeChat handlers share the same app id and default URL, which is null when called
		// from login.
		wxHandler = shareService.getConfig().supportWXPlatform(
			activity, ShareConfig.wxAppId, defaultShareUrl);
		wxCircleHandler = shareService.getConfig().supportWXCirclePlatform(
			activity, ShareConfig.wxAppId, defaultShareUrl);
	
		shareService.getConfig().supportQQPlatform(activity, defaultShareUrl);
	
		// Runs after the support calls above on every login and share, so the platform list is
		// reset each time rather than accumulated.
		shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.SINA,SHARE_MEDIA.SMS,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE);
		shareService.getConfig().setPlatformOrder(SHARE_MEDIA.QZONE,SHARE_MEDIA.QQ, SHARE_MEDIA.TENCENT);
    }

    public static void broadcastOpenLogin(Context context, String openlogin_type,String openlogin_uid, String openlogin_token,
	    String openlogin_expiretime, String openlogin_nickname,
	    int openlogin_gender, String openlogin_avatar) {
	// setPackage limits delivery to receivers inside this app's own package. Gender is sent as an
	// int extra; every other value is a String.
	Intent intent = new Intent("com.jalnorix.bbs.action.OpenLogin");
	intent.setPackage(context.getPackageName());
	intent.putExtra("openlogin_type", openlogin_type);
	intent.putExtra("openlogin_uid", openlogin_uid);
	intent.putExtra("openlogin_token", openlogin_token);
	intent.putExtra("openlogin_expiretime", openlogin_expiretime);
	intent.putExtra("openlogin_nickname", openlogin_nickname);
	intent.putExtra("openlogin_gender", openlogin_gender);
	intent.putExtra("openlogin_avatar", openlogin_avatar);
	context.sendBroadcast(intent);
    }

}
