/*
 * Static helpers that turn forum actions into explicit Intents with extras such as "url", "id" or
 * "userid" and start them at once on the given Context. Encoded links and sliders are handed to
 * LinkRouter. The class also re-exposes the toast, broadcast, keyboard, download and logging
 * helpers inherited from UiUtils under further names. handleLogout writes the shared login fields
 * in Globals directly, and parseUrl is a pure string splitter.
 */
package com.jalnorix.bbs.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.ui.BbsActivity;
import com.jalnorix.bbs.ui.ForumInfoActivity2;
import com.jalnorix.bbs.ui.ImageActivity;
import com.jalnorix.bbs.ui.user.CenterWebCenterActivity;
import com.jalnorix.bbs.ui.user.ForumLoginActivity;
import com.jalnorix.bbs.ui.user.UserInfoActiviy;
import com.jalnorix.lib.common.UiUtils;
import com.valrerel.app.navigation.LinkRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛的页面跳转、提示与日志入口。通用的提示、广播、键盘方法继承自 UiUtils，两个名字下都能调用。
 */
public class UrlRouter extends UiUtils {

    /**
     * 打开登录页，登录后跳转
     */
    public static void startLoginActivity(Context ctx) {
        // No "isJump" extra is put, unlike openLoginWithoutJump.
        ctx.startActivity(new Intent(ctx, ForumLoginActivity.class));
    }

    public static void login(Context ctx) {
        // Same as startLoginActivity, under another name.
        startLoginActivity(ctx);
    }

    /**
     * 打开登录页，登录后只关闭登录页
     */
    public static void openLoginWithoutJump(Context ctx) {
        Intent intent = new Intent(ctx, ForumLoginActivity.class);
        // This false extra is the only difference from startLoginActivity.
        intent.putExtra("isJump", false);
        ctx.startActivity(intent);
    }

    /**
     * 打开用户中心，userId 为 0 时是自己的资料
     */
    public static void startUserInfoActivity(Context ctx, int userId) {
        Intent intent = new Intent(ctx, UserInfoActiviy.class);
        // The id goes in as an int extra under the lower-case key "userid".
        intent.putExtra("userid", userId);
        ctx.startActivity(intent);
    }

    /**
     * 打开帖子详情
     */
    public static void openTopic(Context ctx, Object id) {
        Intent intent = new Intent(ctx, ForumInfoActivity2.class);
        // String.valueOf accepts an int, a String or any other object, so "id" is always a String
        // extra: 42 becomes "42", and a null id becomes "null".
        intent.putExtra("id", String.valueOf(id));
        ctx.startActivity(intent);
    }

    /**
     * 打开论坛首页
     */
    public static void openHome(Context ctx) {
        ctx.startActivity(new Intent(ctx, BbsActivity.class));
    }

    /**
     * 查看图片组中的第 index 张
     */
    public static void openImagePager(Context ctx, String[] urls, int index) {
        Intent intent = new Intent(ctx, ImageActivity.class);
        // Only urls[index] is passed on, so index must satisfy 0 <= index < urls.length. For
        // example, index 3 with three urls throws ArrayIndexOutOfBoundsException.
        intent.putExtra("url", urls[index]);
        ctx.startActivity(intent);
    }

    /**
     * 在内置浏览器中打开网页
     */
    public static void openWebPage(Context ctx, String url, String title) {
        // The target screen is whatever class Globals.homeActivityClass holds at call time, given
        // "url" and "title" extras.
        Intent intent = new Intent(ctx, Globals.homeActivityClass);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

    /**
     * 交给通用路由(LinkRouter)：tq:// 等链接打开对应页面，其余用网页中心打开
     */
    public static void openLink(Context ctx, String url) {
        LinkRouter.openEncodedUrl(ctx, url, false);
    }

    /**
     * Shared by openBox and openCheckinPage: url_type -1, with the full address in "redirect_url".
     */
    private static void openWebCenter(Context ctx, String url) {
        Intent intent = new Intent(ctx, CenterWebCenterActivity.class);
        intent.putExtra("url_type", -1);
        intent.putExtra("redirect_url", url);
        ctx.startActivity(intent);
    }

    /**
     * 交给系统打开
     */
    public static void openExternalLink(Context ctx, String url) {
        // Any failure to start, such as no app handling ACTION_VIEW for the URI, is printed and
        // swallowed, so the caller gets no signal.
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开宝箱页
     */
    public static void openBox(Context ctx) {
        // The box address goes through UserApi.buildUrl before the web center receives it.
        openWebCenter(ctx, new UserApi(ctx).buildUrl(Globals.boxUrl));
    }

    /**
     * 打开网页签到页
     */
    public static void openCheckinPage(Context ctx) {
        openWebCenter(ctx, new UserApi(ctx).buildCheckinUrl());
    }

    public static void openSlider(Context ctx, TopicSlider slider) {
        LinkRouter.openSlider(ctx, slider, false);
    }

    public static void startDownload(Context ctx, String url) {
        // Delegates to the inherited downloadFile.
        downloadFile(ctx, url);
    }

    /**
     * 把 tq://sub/type/id 拆成各段，http 链接不拆
     */
    public static List<String> parseUrl(String url) {
        List<String> parts = new ArrayList<String>();
        int i = url.indexOf("://");
        if (i < 0 || url.startsWith("http")) return parts;
        String path = url.substring(i + 3);
        // The query is cut before splitting so it never ends up in the last segment.
        if (path.indexOf('?') >= 0) path = path.substring(0, path.indexOf('?'));
        for (String s : path.split("/"))
            if (s.length() > 0) parts.add(s);
        return parts;
    }

    /**
     * 退出登录后清理会话
     */
    public static void handleLogout(Context ctx) {
        // Marks the session logged out and zeroes the unread count held in Globals.
        Globals.isLoggedIn = false;
        Globals.unreadCount = 0;
    }

    /**
     * 清理发帖用的临时图片
     */
    public static void reset() {
        clearTempPhotos();
    }

    // 打点统计
    public static void openUrl(Context ctx, int column, String page) {
        // Only writes a log line. For example, column 3 and page "home" log "3 home" under the tag
        // "stat".
        logInfo("stat", column + " " + page);
    }

    public static void openUrlWithExtra(Context ctx, int column, String extra, String page) {
        // For example, 2, "tab", "list" logs "2 tab list" under "stat".
        logInfo("stat", column + " " + extra + " " + page);
    }

    public static void openUrlSampled(Context ctx, String url) {
        // Logs the url unchanged under "stat".
        logInfo("stat", url);
    }

    // 提示
    public static void showToast(Context ctx, String text) {
        // Every show* helper below, except showToastFormatted and showAlert, forwards its text or
        // resource id unchanged to the inherited showShortToast.
        showShortToast(ctx, text);
    }

    public static void showToast(Context ctx, int resId) {
        showShortToast(ctx, resId);
    }

    public static void showToastText(Context ctx, String text) {
        showShortToast(ctx, text);
    }

    public static void showToastFormatted(Context ctx, int resId, Object... args) {
        // Formats the resource with args through Context.getString, then shows it short. For
        // example, a "%1$d new" string with 5 shows "5 new".
        showShortToast(ctx, ctx.getString(resId, args));
    }

    public static void showMessage(Context ctx, String text) {
        showShortToast(ctx, text);
    }

    public static void showTip(Context ctx, String text) {
        showShortToast(ctx, text);
    }

    public static void showError(Activity activity, String text) {
        showShortToast(activity, text);
    }

    public static void showErrorMessage(Context ctx, String text) {
        showShortToast(ctx, text);
    }

    public static void showAlert(Context ctx, String text) {
        // A dialog with a single button whose null listener just dismisses it, unlike the toast
        // helpers.
        new AlertDialog.Builder(ctx).setMessage(text).setPositiveButton("确定", null).show();
    }

    public static void sendLocalBroadcast(Context ctx, String action) {
        // Passes the action straight to the inherited sendBroadcast.
        sendBroadcast(ctx, action);
    }

    public static void hideSoftKeyboard(Context ctx, View v) {
        hideKeyboard(ctx, v);
    }

    // 日志
    public static void log(String value) {
        // log and logDebug both go to logMessage without a tag. logWithTag passes the caller's tag
        // to logInfo.
        logMessage(value);
    }

    public static void logDebug(String value) {
        logMessage(value);
    }

    public static void logWithTag(String tag, String value) {
        logInfo(tag, value);
    }
}
