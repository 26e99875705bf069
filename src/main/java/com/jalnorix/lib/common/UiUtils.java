/*
 * Collects static helpers for the UI layer: width-based text cutting, toasts through one shared
 * Toast, keyboard control, broadcast send and receive, image scaling and temporary JPEG files,
 * DownloadManager downloads with APK install, and debug logging gated by Globals.autoUpdate. State
 * shared across calls lives in the static toast field and in Globals.receivers and
 * Globals.downloads. Image filtering spans threads: filterImages hands a list to
 * ImageFilterThread, whose completion message makes FilterResultHandler read that list on the
 * caller's Looper thread.
 */
package com.jalnorix.lib.common;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.DownloadInfo;
import com.jalnorix.bbs.http.callback.DialogClickListener;
import com.jalnorix.bbs.http.callback.IntentReceiver;
import com.jalnorix.bbs.http.callback.StringArrayCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: UiUtils
 */
public class UiUtils {
    public static String tag = "UiUtils";

    /**
     * 返回字符串的显示宽度，中文字符为1个宽度，英文字符为0.5个宽度
     */
    public static double getTextWidth(CharSequence cs) {
        double total = 0;
        for (int i = 0; i < cs.length(); i++) {
            char c = cs.charAt(i);
            // Example: "ab中" gives 0.5 + 0.5 + 1 = 2.0; only codes 0x01 to 0x7E count as half, so
            // NUL and DEL count as full.
            if (c > 0x00 && c < 0x7f) total += 0.5; // 半角
            else total += 1; // 全角
        }
        return total;
    }

    /**
     * 根据自身显示的宽度截取字符串，获取到某一个界限位置的字符串
     */
    public static int getIndexForWidth(CharSequence cs, double width) {
        double total = 0;
        // Works in half-units, so half-width characters add 1 and others add 2. Example: "a中b"
        // with width 1 gives newWidth 2; after "a" the total is 1, and the wide char would make it
        // 3, so the check below returns 1. With "ab中" the total reaches 2 at index 2, and 2 is
        // returned.
        double newWidth = width * 2;
        int index = 0;
        for (index = 0; index < cs.length(); index++) {
            if (total == newWidth) return index;
            char c = cs.charAt(index);
            if (c > 0x00 && c < 0x7f) total += 1; // 半角
            else {
                if (total == newWidth - 1) return index;
                total += 2; // 全角
            }
        }

        // Reached when the whole text fits, or when the doubled width is never matched exactly;
        // the result is then cs.length().
        return index;
    }

    /**
     * 对某个Activity注册BroadcastReceiver，并指定监听一个字符串
     */
    public static BroadcastReceiver registerReceiver(Context context, String broadcastString,
            IntentReceiver ir) {
        // The receiver is returned so the caller can pass it to unregisterReceivers later; nothing
        // here stores it.
        MessageReceiver receiver = new MessageReceiver(ir);
        IntentFilter filter = new IntentFilter(broadcastString);
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    /**
     * 压缩bitmap
     */
    public static Bitmap compressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division keeps the loop running while the JPEG is at least 103,424 bytes; each
        // pass re-encodes at options and then lowers it by 10 (100, 90, ... 0), and after the pass
        // at 0 options is -10, so the loop ends whatever the size.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The returned Bitmap is a fresh decode of the final JPEG bytes, with the input's
        // dimensions and that quality's loss.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * 保存临时图片
     */
    public static String saveTempPhoto(Bitmap bm, String itemId) {
        String url = "";

        String filePath = FileUtils.getSdCardPath() + "/18touch_bbs/tempPhoto";

        new File(filePath).mkdirs();

        UiUtils.logMessage("图片URL：" + filePath);
        try {
            FileOutputStream fos = new FileOutputStream(filePath + "/" + itemId + ".jpg");
            boolean res;
            try {
                res = bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
            // The path is returned only when compress reports success; any exception leaves it
            // empty, and a file with the same itemId is overwritten.
            if (res) url = filePath + "/" + itemId + ".jpg";

        } catch (Exception e) {

        }

        return url;
    }

    /**
     * 清除临时图片文件夹
     */
    public static void clearTempPhotos() {
        String filePath = FileUtils.getSdCardPath() + "/18touch_bbs/tempPhoto";
        FileUtils.delete(new File(filePath));
    }

    /**
     * 返回临时图片的绝对路径
     */
    public static String getTempPhotoPath(String itemId) {
        // Same path that saveTempPhoto writes for this itemId.
        return FileUtils.getSdCardPath() + "/18touch_bbs/tempPhoto/" + itemId + ".jpg";
    }

    /**
     * 根据文件路径返回经过缩放压缩后的Bitmap
     */
    public static Bitmap loadScaledBitmap(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and gives no
        // pixels.
        Bitmap bm = BitmapFactory.decodeFile(filePath, opts);

        opts.inJustDecodeBounds = false;
        int picHeight = opts.outHeight;
        int picWidth = opts.outWidth;
        int sampleSize;
        int maxWidth = 480;
        int maxHeight = 800;
        // Example: 1920x1080 gives 1920 / 480 = 4; 1000x3000 gives 3000 / 800 = 3.75, truncated to
        // 3, which the decoder rounds down to the power of two 2. A landscape image up to 480 wide
        // or a portrait one up to 800 tall keeps sample size 1.
        if (picWidth >= picHeight && picWidth > maxWidth) sampleSize = (int) (opts.outWidth / 480f);
        else if (picWidth < picHeight && picHeight > maxHeight) sampleSize = (int) (opts.outHeight / 800f);
        else sampleSize = 1;

        opts.inSampleSize = sampleSize > 0 ? sampleSize : 1;

        bm = BitmapFactory.decodeFile(filePath, opts);

        bm = compressBitmap(bm);

        return bm;
    }

    /**
     * 标准网络通信错误提示
     */
    public static void showConnectionError(Context context) {
        showShortToast(context, R.string.connection_error);
    }

    /**
     * 显示一个短时的Toast
     */
    public static void showShortToast(Context context, int stringResource) {
        showShortToast(context, context.getString(stringResource));
    }

    /**
     * 显示一个短时的Toast
     */
    public static void showShortToast(Context context, String text) {
        // One Toast is created from the application context and reused, so new text replaces what
        // is showing instead of queueing; duration is set only at creation here, so a reused Toast
        // keeps the length last given to showToast.
        if (toast == null) toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    /**
     * Shared by every toast helper in this class.
     */
    public static Toast toast;

    /**
     * 显示Toast
     */
    public static void showToast(Context context, int stringResource, int length) {
        showToast(context, context.getString(stringResource), length);
    }

    /**
     * 显示Toast
     */
    public static void showToast(Context context, String text, int length) {
        if (toast == null) toast = Toast.makeText(context.getApplicationContext(), text, length);
        toast.setText(text);
        toast.setDuration(length);
        toast.show();
    }

    /**
     * 打开键盘
     */
    public static void showKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is attempted only while the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 通过一个Map添加一个带参数的广播
     */
    public static void sendBroadcastWithExtras(Context ctx, String flag, Map<String, Object> params) {
        Intent intent = new Intent(flag);
        if (params != null) {
            // Every extra is put as a String, with null values becoming the text null, so
            // receivers read them with getStringExtra.
            for (String key : params.keySet())
                intent.putExtra(key, params.get(key) + "");
        }
        ctx.sendBroadcast(intent);
    }

    /**
     * 打开一个无参数的广播
     */
    public static void sendBroadcast(Context ctx, String flag) {
        sendBroadcastWithExtras(ctx, flag, null);
    }

    /**
     * 显示一个带标题的列表对话框
     */
    public static void showListDialog(Context ctx, String title, String[] items, DialogClickListener listener) {
        // Item clicks reach listener through ItemClickListener, with the clicked index as which.
        new AlertDialog.Builder(ctx).setTitle(title).setItems(items, new ItemClickListener(listener)).show();
    }

    /**
     * 记录一个调试日志
     */
    public static void logInfo(String tag, String value) {
        // Logging happens only when Globals.autoUpdate is true.
        if (Globals.autoUpdate) Log.i(tag, value);
    }

    /**
     * 记录一个调试日志
     */
    public static void logMessage(String value) {
        logInfo(UiUtils.tag, value);
    }

    /**
     * dp转像素
     */
    public static int dpToPx(Context ctx, int dp) {
        // Adding 0.5 before truncation rounds non-negative values to nearest: density 1.5 and dp 5
        // give 7.5 + 0.5 = 8.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 对某个Activity注册一个只能注册一次的BroadcastReceiver，并指定监听一个字符串
     */
    @Deprecated
    public static void registerReceiverOnce(Context ctx, String type, IntentReceiver ir) {
        // Keyed by type in Globals.receivers: a second call with the same type does nothing, even
        // with another context or IntentReceiver.
        if (Globals.receivers.get(type) == null) {
            BroadcastReceiver receiver = registerReceiver(ctx, type, ir);
            Globals.receivers.put(type, receiver);
        }
    }

    /**
     * 注销BroadcastReceiver
     */
    @Deprecated
    public static void unregisterReceiver(Context ctx, String type) {
        if (Globals.receivers.get(type) != null) {
            try {
                // If unregister throws, the exception is ignored and the map entry stays, so later
                // registerReceiverOnce calls for that type still do nothing.
                ctx.unregisterReceiver(Globals.receivers.get(type));
                Globals.receivers.remove(type);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 注销所有BroadcastReceiver
     */
    public static void unregisterReceivers(Context ctx, BroadcastReceiver... receivers) {
        if (receivers != null) {
            for (BroadcastReceiver receiver : receivers) {
                try {
                    // Null receivers are skipped, and a failure on one is ignored so the rest are
                    // still unregistered.
                    if (receiver != null) ctx.unregisterReceiver(receiver);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 下载文件
     */
    public static void downloadFile(final Context ctx, String url) {
        String name = FileUtils.getFileName(url);
        String favoriteFolderPath = Environment.getExternalStorageDirectory() + "/18touch_bbs/download";
        String filePath = favoriteFolderPath + "/" + name;

        File downloadFolder = new File(favoriteFolderPath);
        if (!downloadFolder.exists()) downloadFolder.mkdirs();

        // A URL already in Globals.downloads is not queued again; the user gets a toast instead.
        for (DownloadInfo info : Globals.downloads.values()) {
            UiUtils.logMessage("下载的url：" + url + "\n下载中的url：" + info.url);
            if (info.url.equals(url)) {
                showShortToast(ctx, FileUtils.getFileName(url) + "正在下载中，无需重复下载！");
                return;
            }
        }

        File file = new File(filePath);
        // An existing final file is never downloaded again; only a name ending in .apk triggers
        // installation, and other names do nothing.
        if (file.exists()) {
            if (name.endsWith(".apk")) installApk(ctx, file);
        } else {
            // DownloadManager exists from API 9, hence the check; older versions hand the URL to a
            // viewer through ACTION_VIEW.
            if (Build.VERSION.SDK_INT > 8) {
                try {
                    Uri uri = Uri.parse(url);

                    Request request = new Request(uri);
                    request.setTitle(name);// 文件名

                    // 下载到SDCard上的临时文件
                    File tmpFile = new File(filePath + ".tmp");
                    // The download goes to a .tmp sibling, which is cleared first, while
                    // DownloadInfo records the final path.
                    FileUtils.delete(tmpFile);
                    request.setDestinationUri(Uri.fromFile(tmpFile));
                    // Setting notification visibility needs API 11.
                    if (Build.VERSION.SDK_INT >= 11)
                        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);// Android 3.0之后
                    long downloadId = 0;
                    try {
                        DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
                        downloadId = manager.enqueue(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If enqueue fails nothing is recorded, so the same URL can be requested
                        // again.
                        return;
                    }
                    DownloadInfo info = new DownloadInfo();
                    info.id = downloadId;
                    info.url = url;
                    info.path = filePath;
                    Globals.downloads.put(downloadId, info);
                    showShortToast(ctx, "正在下载：" + name);
                } catch (Exception e) {
                }
            } else {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ctx.startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    }

    public static void installApk(Context ctx, File file) {
        Intent apkIntent = new Intent(Intent.ACTION_VIEW);
        apkIntent.setDataAndType(Uri.parse("file://" + file.toString()),
                "application/vnd.android.package-archive");
        // NEW_TASK lets ctx be a non-Activity context, which Android requires when starting an
        // activity from outside an Activity.
        apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(apkIntent);
    }

    /**
     * 过滤图片，大于1.5M的图片会被移除
     */
    public static void filterImages(Context ctx, String[] paths, StringArrayCallback callbacks) {
        List<String> list = new ArrayList<String>();
        // FilterResultHandler's implicit Handler() constructor binds to the calling thread's
        // Looper, so this must run on a Looper thread, and the callback fires there. The thread
        // fills list, and the handler reads it only after the thread's closing message.
        Handler handler = new FilterResultHandler(list, paths, ctx, callbacks);
        new ImageFilterThread(paths, list, handler).start();
    }

    /**
     * 在SDCard记录一个对象的Json字符串
     */
    public static void logObject(Object obj) {
        logToFile("", obj);
    }

    /**
     * 在SDCard记录一个对象的Json字符串
     */
    public static void logToFile(String fileName, Object obj) {
        if (obj == null) return;
        // The object is serialized before the checks below, even when nothing gets written.
        String objectDebugString = JsonClientHolder.getClient().toJson(obj);
        String folder = FileUtils.getSdCardPath();
        // A file is written only when Globals.autoUpdate is true and an SD card path is available.
        if (Globals.autoUpdate && !com.jalnorix.lib.common.StringUtils.isEmpty(folder)) {
            if (com.jalnorix.lib.common.StringUtils.isEmpty(fileName)) fileName = "log";
            File logs = new File(folder + "/log");
            logs.mkdirs();
            String path = folder + "/log/" + fileName + ".txt";
            try {
                // Opening without append truncates, so each call replaces the file's earlier
                // content; logObject always writes log.txt.
                FileOutputStream outputStream = new FileOutputStream(new File(path));
                outputStream.write(objectDebugString.getBytes("UTF-8"));
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
