package com.jalnorix.lib.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.api.UserApi;

import org.openudid.OpenUDID_manager;

public class AppInitializer {

    static WebView webView = null;

    public static void init(Context ctx) {
        initApp(ctx, false);
    }

    private static void setupApp(Context ctx, String accessKey) {
        // Reset first, so fetchUserInfo is not skipped by an earlier run.
        Globals.isLoggedIn = false;
        initImageLoader(ctx);

        // Syncs a device id only when none is set yet.
        ensureDeviceId(ctx);
        // Must run before buildUserAgent, which reads the package name, version name and channel
        // set here.
        loadPackageInfo(ctx);
        Globals.addressName = buildUserAgent(ctx);
        UiUtils.logMessage("USER_AGENT:" + Globals.addressName);
        UiUtils.logMessage(Globals.districtName);
        fetchUserInfo(ctx, accessKey);
    }

    public static void launch(Context ctx, String boxName, boolean autoUpdate) {
        String accessKey = PreferenceStore.getInstance(ctx).getString(
                "AccessKey", "");

        setupApp(ctx, accessKey);
        Globals.autoUpdate = autoUpdate;
        Globals.boxName = boxName;

        DataCache.init();
    }

    public static void initApp(Context ctx, boolean autoUpdate) {
        launch(ctx, "box", autoUpdate);
    }

    public static void ensureDeviceId(Context ctx) {
        if (StringUtils.isBlank(Globals.districtName)) {
            OpenUDID_manager.sync(ctx);// 获取deviceID
            if (OpenUDID_manager.isInitialized()) {
                Globals.districtName = OpenUDID_manager.getOpenUDID();
            }
        }
    }

    /**
     * An empty key means nobody is logged in. isLoggedIn is set before the request so repeat calls
     * do not send it twice. isNightMode is set by the callback after a successful login, which
     * stops any later fetch.
     */
    private static void fetchUserInfo(Context ctx, String accessKey) {
        if (StringUtils.isEmpty(accessKey)) {
            return;
        }
        Globals.cityName = accessKey;
        if (Globals.isLoggedIn || Globals.isNightMode) {
            return;
        }
        Globals.isLoggedIn = true;
        new UserApi(ctx)
                .loadUserInfo(new LoginResponseCallback(ctx));
    }

    private static void initImageLoader(Context ctx) {
        g_2 imageLoader = g_2.a();
        d_2 options = new f_2()
                .b(true)
                .c(true)
                .a(com.d.a.b.a.e.IN_SAMPLE_POWER_OF_2)
                .a(Bitmap.Config.ARGB_8888).b();

        // Memory cache is one eighth of the heap, capped at 8 MiB. A 48 MiB heap gives 6 MiB and a
        // 256 MiB heap gives 8 MiB.
        long maxMemory = Runtime.getRuntime().maxMemory();
        long memoryCacheSize = maxMemory / 8;
        memoryCacheSize = Math.min(memoryCacheSize, 8 * 1024 * 1024);
        com.d.a.a.b.a.b memoryCache = new com.d.a.a.b.a.b((int) memoryCacheSize);

        imageLoader.a(new com.d.a.b.j(ctx)
                .a(memoryCache)
                .a(options).a()
                .a(new com.d.a.a.a.b.c())
                .a(com.d.a.b.a.h.FIFO)
                .c());
    }


    private static String buildUserAgent(Context ctx) {
        // A single WebView is created once and reused only to read the default user agent.
        if (webView == null) {
            webView = new WebView(ctx);
        }

        String userAgent = webView.getSettings().getUserAgentString() + ";"
                + Globals.lastSearch + "/bbs.example/"
                + Globals.clientVersionTag + "/dis:"
                + Globals.defaultUserId + ":" + Globals.lastError;

        // Every full-width space (U+3000) is replaced with fixed text.
        int pos = userAgent.indexOf("　");

        if (pos != -1) {
            userAgent = userAgent.replace("　", "ZTE U988S");
            pos = userAgent.indexOf("　");
            if (pos != -1) {
                userAgent = userAgent.replaceAll("　", "");
            }
        }

        return userAgent;
    }

    private static void loadPackageInfo(Context ctx) {
        try {
            PackageManager packageManager = ctx.getPackageManager();
            Globals.lastSearch = ctx.getPackageName();

            PackageInfo packageInfo = packageManager.getPackageInfo(
                    Globals.lastSearch, 16384);
            Globals.versionCode = packageInfo.versionCode;
            Globals.lastError = packageInfo.versionName;
            ApplicationInfo appInfo = packageManager
                    .getApplicationInfo(Globals.lastSearch,
                            PackageManager.GET_META_DATA);
            // Throws if the manifest has no meta-data. Only NameNotFoundException is caught.
            Globals.defaultUserId = appInfo.metaData.get("UMENG_CHANNEL")
                    .toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
