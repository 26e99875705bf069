/*
 * Serves as the process-wide Application object. onCreate stores it in the static instance so any
 * component can reach shared state through getInstance. It then starts push, device-id, account,
 * request-queue, download and image-loader setup and reads version and channel data from the
 * package. Screen code writes loaded configuration (channels, colors, image sizes, search URL,
 * family groups) into its public fields for other screens to read. Its helpers size image views,
 * register local broadcasts, keep read and like records as delimited strings in AppConfig, queue
 * downloads through DownloadManager and report network and ringer state.
 */
package com.valrerel.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.chat.ChatroomRepository;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.json.ChatroomInfo;
import com.valrerel.app.json.ColorInfo;
import com.valrerel.app.json.FamilyInfo;
import com.valrerel.app.json.SizeInfo;
import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.FileUtils;
import com.valrerel.app.navigation.JsonUtil;
import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.net.ConfigStore;
import com.valrerel.app.net.DownloadTracker;
import com.valrerel.app.net.PagedLoader;
import com.valrerel.app.net.StorageRequestQueue;
import com.valrerel.app.net.UserManager;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.lib.common.AppInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.openudid.OpenUDID_manager;

public class MainApp extends com.talnelin.heartstoneyp.app.TalnelinApplication {
    public static String deviceInfo = "";
    public static int versionCode = 0;
    public static String packageName = "";
    /**
     * Default channel id; onCreate replaces it with the UMENG_CHANNEL meta-data value from the
     * manifest.
     */
    public static String umengChannel = "1000001";
    public static ImageView adBanner;
    public static ImageView splashBanner;
    public static String userId = "0";
    public static String versionName = "";
    /**
     * Maps DownloadManager enqueue ids to the file names they save; downloadFile fills it.
     */
    public static HashMap<Long, String> downloadNames = new HashMap<Long, String>();
    /**
     * Set at the start of onCreate and cleared in onTerminate; getInstance and getAppContext
     * return null outside that span.
     */
    public static MainApp instance = null;
    public static int badgeCount;

    public static String openUdid = "";
    BroadcastReceiver loginReceiver;
    public LocalBroadcastManager localBroadcastManager;

    public boolean soundOn = true;
    int pendingCount;
    com.baidu.mapapi.a_2 mapClient = null;
    String sessionToken;
    /**
     * This field through families are filled by HomeActivity.loadConfig from the cached
     * configuration; the lists start empty, so readers that come earlier see no entries.
     */
    public SizeInfo indexImageSize;
    public SizeInfo listImageSize;
    public String searchUrl;
    public String familyTitle;
    public List<ChannelInfo> channels = new ArrayList<ChannelInfo>();
    public List<ColorInfo> colors = new ArrayList<ColorInfo>();
    public List<FamilyInfo> families = new ArrayList<FamilyInfo>();
    public PagedLoader dataCache;
    public ConfigStore settingsStore;
    public UserManager accountManager;

    public StorageRequestQueue requestQueue;

    public DownloadTracker downloadTracker;

    public ChatroomInfo chatroomInfo;   //Chatroom
    public ChatroomRepository shareHelper;  //Chatroom
    /**
     * Constructed along with the Application on the main thread, so runnables passed to postOnUi
     * run on the UI thread.
     */
    private final Handler uiHandler = new Handler();

    /**
     * With width and height both 0 the view becomes a square the size of the shorter screen side,
     * e.g. 720x1280 gives 720x720. Otherwise both values are dp converted to rounded pixels, e.g.
     * 100 at density 1.5 gives (int)150.5 = 150. The view must already have layout params.
     */
    public static void adjustImageSize(Activity activity, ImageView imageview, int width, int height){
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        int mwidth;
        int mheight;
        ViewGroup.LayoutParams params = imageview.getLayoutParams();
        if (width==0 && height==0) {
            if (display.widthPixels<=display.heightPixels) {
                mwidth = display.widthPixels;
                mheight = display.widthPixels;
            } else {
                mheight = display.heightPixels;
                mwidth = display.heightPixels;
            }
        } else {
            mwidth = (int)(width * display.density + 0.5);
            mheight = (int)(height * display.density + 0.5);
        }
        params.height = mheight;
        params.width = mwidth;
        imageview.setLayoutParams(params);
    }
    public static MainApp getInstance() {
        return instance;
    }
    public static Context getAppContext() {
        return instance;
    }

    /**
     * Returns null when no installed package has that name.
     */
    public PackageInfo getPackageInfo(String s) {
        PackageInfo pi = null;
        try {
            pi = MainApp.this.getPackageManager().getPackageInfo(s, 0);
        } catch (PackageManager.NameNotFoundException pe) {
            pe.printStackTrace();
        }
        return pi;
    }

    /**
     * localBroadcastManager is set in onCreate, so this helper and registerLocal work only after
     * that.
     */
    public void unregisterLocal(BroadcastReceiver broadcastreceiver) {
        if (broadcastreceiver != null)
            localBroadcastManager.unregisterReceiver(broadcastreceiver);
    }

    public void registerLocal(BroadcastReceiver broadcastreceiver, String s) {
        localBroadcastManager.registerReceiver(broadcastreceiver, new IntentFilter(s));
    }

    //Image loader library
    public void initImageLoader(Context context)
    {
        // The memory cache keeps bitmaps up to 480x800, three worker threads run below normal
        // priority, LIFO makes the newest request load first, and only one size of each image is
        // kept in memory. This must run before the library's ImageLoader is used.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800) // max width, height
                .threadPoolSize(3)
                .threadPriority(3)
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .denyCacheImageMultipleSizesInMemory()
                .build();
        ImageLoader.getInstance().init(config);
    }

    public void installApk(File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse((new StringBuilder()).append("file://").append(file.toString()).toString()), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity
        // from an Application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    public void postOnUi(Runnable runnable) {
        uiHandler.post(runnable);
    }
    /**
     * Liked ids live in one string under article_like as #id# tokens joined by "_", e.g.
     * "#3#_#15#"; the surrounding # keeps id 5 from matching inside #15#.
     */
    public boolean isArticleLiked(int id)
    {
        //Global key
        String key = "article_like";
        String articles = AppConfig.getInstance().getString(key, "");
        String info = String.format("#%d#", id);
        return articles.contains(info);
    }

    /**
     * Uses the same token format as the like record, with one key per channel. Returns true only
     * when the id was newly appended, and false when it was already present.
     */
    public boolean markChannelRead(int channel, int articleId) {
        String key = "channel_read_" + channel;
        String articles = AppConfig.getInstance().getString(key, "");
        String num = String.format("#%d#", articleId);
        boolean read = articles.contains(num);
        if (!read) {    //Append a read record
            String newValue;
            if (StringUtils.isEmpty(articles))
                newValue = articles + num;
            else
                newValue = articles + "_" + num;
            AppConfig.getInstance().putString(key, newValue);
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    public void downloadFile(String url) {
        // DownloadManager exists from API 9; older devices hand the URL to an external app through
        // LinkRouter instead.
        if (Build.VERSION.SDK_INT > 8) {
            String filename = FileUtils.getFileName(url);
            String path = Environment.getExternalStorageDirectory()  + "/" + AppConfig.downloadDirName;
            File pathFile = new File(path);
            // Creates the download folder under external storage when needed; the file keeps the
            // name FileUtils takes from the URL.
            if (!pathFile.exists())
                pathFile.mkdirs();
            String filePath = path + "/" + filename;
            File file = new File(filePath);

            Uri uri = Uri.parse(url);
            DownloadManager downloadmanager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationUri(Uri.fromFile(file));
            // Completion notification visibility is set only on API 11 and up.
            if (Build.VERSION.SDK_INT >= 11)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The enqueue id is recorded with the file name so a finished download can later be
            // mapped back to its name.
            long l = downloadmanager.enqueue(request);
            MainApp.downloadNames.put(l, filename);
            String info = "正在下载：" + filename;
            LinkRouter.showToast(this, info);
        }
        else {
            LinkRouter.openExternalUri(this, url);
        }
    }
    public boolean isChannelRead(int channel, int articleId) {
        String key = "channel_read_" + channel;
        String articles = AppConfig.getInstance().getString(key, "");
        String num = String.format("#%d#", articleId);
        return articles.contains(num);
    }
    public String getLocaleTag() {
        Configuration conf = getResources().getConfiguration();
        // Language and country are joined and lowercased, e.g. zh and CN give "zh-cn"; an empty
        // country leaves a trailing dash.
        String lang = conf.locale.getLanguage() + "-" +conf.locale.getCountry();
        return lang.toLowerCase();
    }
    public boolean setArticleLiked(int id, int mode)
    {
        String key = "article_like";
        String articles = AppConfig.getInstance().getString(key, "");
        String info = String.format("#%d#", id);
        boolean liked = articles.contains(info);
        // Mode 1 appends the token when absent. Any other mode removes it by replacing it with an
        // empty string and leaves the separator, so removing 3 from "#3#_#15#" gives "_#15#",
        // which contains checks still read correctly. Returns AppConfig's put result.
        if (mode == 1 && !liked) {    //Add to like record
            if (StringUtils.isEmpty(articles))
                articles += info;
            else
                articles += "_" + info;
        } else if (mode != 1) {    //Remove from like record
            articles = articles.replace(info, "");
        }
        return AppConfig.getInstance().putString(key, articles);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivitymanager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        // A connection that is still connecting counts as available here.
        if (networkinfo==null || !networkinfo.isConnectedOrConnecting())
            return false;
        else
            return true;
    }
    public int getNetworkType() {
        //0: none or unknown
        //1: wifi
        //2: mobile, other APN
        //3: cmnet
        int netType = 0;
        ConnectivityManager connectivitymanager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        if (networkinfo == null) {
            return netType;
        }
        int networkType = networkinfo.getType();
        if (networkType == ConnectivityManager.TYPE_MOBILE) {
            // A mobile network with empty extra info keeps type 0; extra info equal to cmnet,
            // ignoring case, gives 3, and anything else gives 2.
            String extraInfo = networkinfo.getExtraInfo();
            if (!StringUtils.isEmpty(extraInfo)) {
                if (extraInfo.toLowerCase().equals("cmnet"))
                    netType = 3;
                else
                    netType = 2;
            }
        }
        else if (networkType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }
    public boolean isRingerNormal() {
        AudioManager audio = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
        int ringtype = audio.getRingerMode();
        if (ringtype == AudioManager.RINGER_MODE_NORMAL)
            return true;
        return false;
    }

    public boolean isSoundEnabled() {
        // Sound plays only when the ringer is in normal mode and the app_sound preference, which
        // defaults to true, is on.
        return isRingerNormal() && AppConfig.getInstance().getBoolean("app_sound", true);
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so the setup below, and any component created from here on, can use
        // getInstance.
        instance = this;
        // JPush
        cn.jpush.android.api.JPushInterface.setDebugMode(true);
        cn.jpush.android.api.JPushInterface.init(this);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        OpenUDID_manager.sync(this);
        if (OpenUDID_manager.isInitialized()) {
            openUdid = OpenUDID_manager.getOpenUDID();
        }
        AppInitializer.init(this.getApplicationContext());

        JsonUtil.init(this);
        accountManager = new UserManager(this);
        requestQueue = new StorageRequestQueue();
        downloadTracker = new DownloadTracker();
        new ChatroomLoadThread(this).start();

        try {
            PackageManager manager = this.getPackageManager();
            packageName = getPackageName();
            PackageInfo info = manager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            versionCode = info.versionCode;
            versionName = info.versionName;

            ApplicationInfo appi = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData=appi.metaData;
            // Overwrites the default channel with the manifest meta-data value.
            umengChannel = metaData.get("UMENG_CHANNEL").toString();
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        initImageLoader(getApplicationContext());

        SharedPreferences sharedPreferences = getSharedPreferences("AccessKey", MODE_PRIVATE);
        // Restores the stored access key into the user object; accountManager must already be
        // created above.
        MainApp.getInstance().accountManager.user.AccessKey = sharedPreferences.getString("AccessKey", "");

        // The login receiver copies the new access key through the same SharedPreferences; only
        // this registration is kept for onTerminate.
        loginReceiver = UrlRouter.registerReceiver(MainApp.getAppContext(), "com.jalnorix.bbs.action.LoginSuccess", new AccessKeyReceiver(this, sharedPreferences));
        // The logout is copied the same way: Globals.accessKey is empty by then.
        UrlRouter.registerReceiver(MainApp.getAppContext(), "com.jalnorix.bbs.action.LoginOutSuccess", new AccessKeyReceiver(this, sharedPreferences));
    }
    @Override
    public void onTerminate() {
        // Unregisters the login receiver and clears instance before the superclass finishes.
        if (loginReceiver != null){
            MainApp.getAppContext().unregisterReceiver(loginReceiver);
        }
        instance = null;
        super.onTerminate();
    }
}
