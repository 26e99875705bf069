package com.valrerel.app.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalnorix.lib.common.HttpRequester;
import com.jalnorix.lib.common.Md5Utils;
import com.valrerel.app.navigation.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

/**
 * A URL's content cached in a file of JsonUtil.imageCacheDir named after the URL's MD5, so an
 * image or page is downloaded once.
 */
public class ImageDiskCache {
	public static final int FROM_DISK = 1;
	public static final int FROM_NETWORK = 2;
	private final String url;
	private final File file;

	public ImageDiskCache(Context context, String url) {
		this(context, url, null);
	}

	public ImageDiskCache(Context context, String url, Map<String, Object> params) {
		this.url = params != null ? HttpRequester.buildUrl(url, params) : url;
		this.file = new File(JsonUtil.imageCacheDir, Md5Utils.md5(this.url));
	}

	/**
	 * {FROM_DISK or FROM_NETWORK, an InputStream of the content}; null when the download fails.
	 * Content from the network is not written: the caller saves the decoded bitmap.
	 */
	public Object[] load() {
		try {
			if (file.isFile())
				return new Object[]{FROM_DISK, new FileInputStream(file)};
			byte[] bytes = new HttpRequester().get(url);
			return bytes == null ? null : new Object[]{FROM_NETWORK, new ByteArrayInputStream(bytes)};
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The cached bytes, or else the downloaded ones, which are cached; null when both fail. */
	public byte[] getData() {
		if (file.isFile()) {
			try {
				return Files.readAllBytes(file.toPath());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		byte[] bytes = new HttpRequester().get(url);
		if (bytes != null)
			JsonUtil.writeFile(bytes, file);
		return bytes;
	}

	public byte[] fetch() {
		return getData();
	}

	public void save(Bitmap bitmap) {
		try {
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
