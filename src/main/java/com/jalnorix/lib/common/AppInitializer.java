/*
 * Starts the app's shared services and state: launch reads the stored access key, then setupApp
 * clears the login flag, configures the global image loader, fills in the device id, package data
 * and a user agent string in Globals, and starts a user-info request that LoginResponseCallback
 * answers. init and initApp are shortcuts that end in launch with the box name "box". Each step
 * writes static Globals fields, so the order inside setupApp matters: the user agent reads fields
 * that loadPackageInfo sets.
 */
package com.jalnorix.lib.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.api.UserApi;

import org.openudid.OpenUDID_manager;

public class AppInitializer {

    /**
     * Created on the first buildUserAgent call and kept, so later launches reuse the same WebView
     * to read its default user agent.
     */
    static WebView webView = null;

    public static void init(Context ctx) {
        initApp(ctx, false);
    }

    private static void setupApp(Context ctx, String accessKey) {
        // Cleared on every setup so a new launch can send the user-info request again, unless a
        // login already succeeded.
        Globals.isLoggedIn = false;
        initImageLoader(ctx);

        ensureDeviceId(ctx);
        // Must run before buildUserAgent, which appends the package name, channel and version name
        // set here.
        loadPackageInfo(ctx);
        Globals.userAgent = buildUserAgent(ctx);
        UiUtils.logMessage("USER_AGENT:" + Globals.userAgent);
        UiUtils.logMessage(Globals.deviceKey);
        fetchUserInfo(ctx, accessKey);
    }

    public static void launch(Context ctx, String boxName, boolean autoUpdate) {
        // An empty default makes fetchUserInfo skip the request when no key was stored.
        String accessKey = PreferenceStore.getInstance(ctx).getString(
                "AccessKey", "");

        setupApp(ctx, accessKey);
        // These two are set only after the user-info request has been started.
        Globals.autoUpdate = autoUpdate;
        Globals.boxName = boxName;

        DataCache.init();
    }

    public static void initApp(Context ctx, boolean autoUpdate) {
        launch(ctx, "box", autoUpdate);
    }

    public static void ensureDeviceId(Context ctx) {
        // When the id service is not ready after sync, deviceKey stays blank and the next call
        // tries again.
        if (StringUtils.isBlank(Globals.deviceKey)) {
            OpenUDID_manager.sync(ctx);// 获取deviceID
            if (OpenUDID_manager.isInitialized()) {
                Globals.deviceKey = OpenUDID_manager.getOpenUDID();
            }
        }
    }

    /**
     * An empty key means nobody is logged in. isLoggedIn is set before the request so repeat calls
     * do not send it twice. isSignedIn is set by the callback after a successful login, which
     * stops any later fetch.
     */
    private static void fetchUserInfo(Context ctx, String accessKey) {
        if (StringUtils.isEmpty(accessKey)) {
            return;
        }
        Globals.accessKey = accessKey;
        if (Globals.isLoggedIn || Globals.isSignedIn) {
            return;
        }
        Globals.isLoggedIn = true;
        new UserApi(ctx)
                .loadUserInfo(new LoginResponseCallback(ctx));
    }

    private static void initImageLoader(Context ctx) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        long maxMemory = Runtime.getRuntime().maxMemory();
        // One eighth of the heap, capped at 8 MiB: a 64 MiB heap gives 8 MiB, 32 MiB gives 4 MiB,
        // and 256 MiB still gives 8 MiB; the cap also keeps the value in int range for the cast.
        long memoryCacheSize = maxMemory / 8;
        memoryCacheSize = Math.min(memoryCacheSize, 8 * 1024 * 1024);
        LruMemoryCache memoryCache = new LruMemoryCache((int) memoryCacheSize);

        imageLoader.init(new ImageLoaderConfiguration.Builder(ctx)
                .memoryCache(memoryCache)
                .defaultDisplayImageOptions(options).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .build());
    }


    private static String buildUserAgent(Context ctx) {
        if (webView == null) {
            webView = new WebView(ctx);
        }

        String userAgent = webView.getSettings().getUserAgentString() + ";"
                + Globals.packageName + "/bbs.example/"
                + Globals.clientVersionTag + "/dis:"
                + Globals.umengChannel + ":" + Globals.versionName;

        // A full-width space in the string is swapped for a fixed device name, and any that remain
        // are removed.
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
            Globals.packageName = ctx.getPackageName();

            PackageInfo packageInfo = packageManager.getPackageInfo(
                    Globals.packageName, 16384);
            Globals.versionCode = packageInfo.versionCode;
            Globals.versionName = packageInfo.versionName;
            ApplicationInfo appInfo = packageManager
                    .getApplicationInfo(Globals.packageName,
                            PackageManager.GET_META_DATA);
            Globals.umengChannel = appInfo.metaData.get("UMENG_CHANNEL")
                    .toString();
        } catch (PackageManager.NameNotFoundException e) {
            // On a missing package, the fields already assigned keep their new values and the rest
            // keep their old ones.
            e.printStackTrace();
        }
    }
}
