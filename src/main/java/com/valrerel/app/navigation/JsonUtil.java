package com.valrerel.app.navigation;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.text.DecimalFormat;

/**
 * JSON parsing and the app's cache files: small JSON files live in the files directory, images
 * in imageCacheDir on external storage. The parts of the app name the same members differently,
 * so several names below are one another's aliases.
 */
public class JsonUtil {
	private static Context context;
	private static final Gson gson = new Gson();

	/** External storage root; the other three names hold the same path. */
	public static String sdcardPath = "";
	public static String sdcardDir = "";
	public static String rootDir = "";
	public static String basePath = "";
	/** The product's own folder; coc and bb point their name at their own folder. */
	public static String dataDir = "";
	public static String dataPath = "";
	/** Downloaded images and pages; cachePath holds the same path. */
	public static String imageCacheDir = "";
	public static String cachePath = "";

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
		sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		sdcardDir = rootDir = basePath = sdcardPath;
		dataDir = dataPath = sdcardPath + File.separator + AppConfig.helpersDirName;
		imageCacheDir = cachePath = dataDir + File.separator + "cache";
		new File(imageCacheDir).mkdirs();
	}

	/** Returns null for null or malformed input. */
	public static <T> T fromJson(String json, Class<T> klass) {
		try {
			return json == null ? null : gson.fromJson(json, klass);
		} catch (Exception e) {
			AppLog.error(e);
			return null;
		}
	}

	public static <T> T fromJson(byte[] bytes, Class<T> klass) {
		try {
			return bytes == null ? null : fromJson(new String(bytes, "UTF-8"), klass);
		} catch (Exception e) {
			return null;
		}
	}

	public static Object parseJson(String json, Type type) {
		try {
			return json == null ? null : gson.fromJson(json, type);
		} catch (Exception e) {
			AppLog.error(e);
			return null;
		}
	}

	public static File getFile(String name) {
		return new File(context.getFilesDir(), name);
	}

	public static File cacheFile(String name) {
		return getFile(name);
	}

	/** The text of a file of the files directory, "" when it is absent. */
	public static String readFile(String name) {
		File file = getFile(name);
		if (!file.isFile())
			return "";
		try {
			return new String(Files.readAllBytes(file.toPath()), "UTF-8");
		} catch (Exception e) {
			AppLog.error(e);
			return "";
		}
	}

	public static String readText(String name) {
		return readFile(name);
	}

	public static void writeFile(byte[] bytes, File file) {
		if (bytes == null)
			return;
		try {
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				out.write(bytes);
			}
		} catch (Exception e) {
			AppLog.error(e);
		}
	}

	public static void saveBytes(byte[] bytes, File file) {
		writeFile(bytes, file);
	}

	public static void writeBytes(byte[] bytes, File file) {
		writeFile(bytes, file);
	}

	/** The size of a file, or of all files under a directory. */
	public static long getFileSize(File file) {
		if (file == null || !file.exists())
			return 0L;
		if (file.isFile())
			return file.length();
		long size = 0L;
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				size += getFileSize(child);
		return size;
	}

	public static long getSize(File file) {
		return getFileSize(file);
	}

	public static long getFolderSize(File file) {
		return getFileSize(file);
	}

	/** 512 gives "0.50KB", 1536000 gives "1.46MB". */
	public static String formatSize(long size) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024L * 1024L)
			return df.format(size / 1024.0) + "KB";
		if (size < 1024L * 1024L * 1024L)
			return df.format(size / (1024.0 * 1024.0)) + "MB";
		return df.format(size / (1024.0 * 1024.0 * 1024.0)) + "GB";
	}

	/** Deletes the downloaded pages and images on external storage. */
	public static void clearDataCache() {
		deleteFiles(new File[]{new File(imageCacheDir)}, "");
	}

	public static void clearCache() {
		clearDataCache();
	}

	public static void prepareCache() {
		clearDataCache();
	}

	/** Drops the images that the image loader holds in memory and on disk. */
	public static void clearImageCache() {
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiskCache();
		}
	}

	public static void resetCache() {
		clearImageCache();
	}

	/** Deletes the ".temp" files that an interrupted write leaves. */
	public static void clearTempFiles() {
		deleteFiles(new File[]{context.getFilesDir()}, ".temp");
	}

	/**
	 * Deletes every file under the given directories whose name ends with suffix ("" for all);
	 * the directories themselves stay.
	 */
	public static void deleteFiles(File[] dirs, String suffix) {
		for (File dir : dirs) {
			File[] children = dir == null ? null : dir.listFiles();
			if (children == null)
				continue;
			for (File child : children) {
				if (child.isDirectory())
					deleteFiles(new File[]{child}, suffix);
				else if (child.getName().endsWith(suffix))
					child.delete();
			}
		}
	}
}
