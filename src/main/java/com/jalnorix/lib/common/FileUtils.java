/*
 * Adds helpers for the SD card, file reading, recursive delete and cached responses on top of an
 * inherited FileUtils. readCache finds a file under the app's files directory, reads all of its
 * bytes with readFile and turns them into an object through the inherited readJsonBytes. Several
 * methods are second names that only forward to another method.
 */
package com.jalnorix.lib.common;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件读写。文件名、写文件、Json字节解析等继承自 com.valrerel.app.navigation.FileUtils
 */
public class FileUtils extends com.valrerel.app.navigation.FileUtils {

    /**
     * SD卡根目录，没有挂载时为空串
     */
    public static String getSdCardPath() {
        // Only mounted external storage counts, so read-only or removed storage gives the empty
        // string.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            return Environment.getExternalStorageDirectory().toString();
        return "";
    }

    public static String getSdcardPath() {
        return getSdCardPath();
    }

    public static boolean makeDirs(String path) {
        return createDirectory(path);
    }

    public static boolean exists(String path) {
        // A null path gives false instead of throwing.
        return path != null && new File(path).exists();
    }

    public static byte[] readFile(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read reports the end of the stream.
        for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /**
     * 删除文件或整个目录
     */
    public static void delete(File file) {
        // Children are deleted first because File.delete cannot remove a directory that still has
        // entries. listFiles gives null for a plain file, and that ends the recursion.
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }

    /**
     * Json字节转对象，失败时为null
     */
    @SuppressWarnings("unchecked")
    public static <T> T parseBytes(byte[] bytes, Class<T> klass) {
        return readJsonBytes(bytes, klass);
    }

    public static Object fromJson(byte[] bytes, Class<?> klass) {
        return readJsonBytes(bytes, klass);
    }

    /**
     * 读接口缓存（BaseApi.fetchCached 写在 getFilesDir() 下），没有时为null
     */
    public static <T> T readCache(Context ctx, String fileName, Class<T> klass) {
        File file = new File(ctx.getFilesDir(), fileName);
        // A missing cache file and a failed read both give null, the same result as a failed
        // parse.
        if (!file.exists()) return null;
        try {
            return parseBytes(readFile(file.getPath()), klass);
        } catch (IOException e) {
            return null;
        }
    }

    public static <T> T readCachedObject(Context ctx, String fileName, Class<T> klass) {
        return readCache(ctx, fileName, klass);
    }
}
