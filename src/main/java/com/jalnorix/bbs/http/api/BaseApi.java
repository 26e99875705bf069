/*
 * The base for request classes. buildUrl resolves a path against Globals.apiBaseUrl and appends
 * the device and access keys. submit runs work on one shared cached thread pool and posts the
 * result to the main looper. fetch, sendForm and upload wrap submit and parse the reply with Gson
 * into the requested class. fetchCached adds a file cache in the app's files directory: it returns
 * the stored copy at once and rewrites the file only when a fresh reply parses. Request failures
 * reach the callback as null rather than as exceptions.
 */
package com.jalnorix.bbs.http.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.callback.Supplier;
import com.jalnorix.lib.common.HttpRequester;
import com.jalnorix.lib.common.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 所有接口请求的基类：拼接地址，后台执行请求，在主线程返回结果
 */
public class BaseApi {

	/**
	 * Both fields hold the same Context; cacheFile reads context.
	 */
	public Context context;
	public Context ctx;

	/**
	 * Static, so every API instance shares it. A cached pool reuses idle threads and adds one per
	 * concurrent request.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();
	/**
	 * Bound to the main looper, so callbacks run on the UI thread whatever thread called submit.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public BaseApi(Context context) {
		this.context = context;
		this.ctx = context;
	}

	/**
	 * 拼接地址：相对路径加上接口主机，完整地址保持不变；再补上设备(dk)和登录(ak)参数
	 */
	public String buildUrl(String format, Object... args) {
		// Formats only when args are given, so a format with a literal % passes unchanged with no
		// args. For example, "/Topic/%s" with "42" gives "/Topic/42".
		String url = args == null || args.length == 0 ? format : String.format(format, args);
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			// Relative paths get exactly one slash: "Topic/1" and "/Topic/1" both append
			// "/Topic/1" to apiBaseUrl.
			url = Globals.apiBaseUrl + (url.startsWith("/") ? "" : "/") + url;
		}
		// Trace: "/Topic/42" becomes "…/Topic/42?", then "…?&dk=D", then "…?&dk=D&ak=A". The final
		// replace turns this into "…/Topic/42?dk=D&ak=A".
		if (url.indexOf("?") < 0) url = url + "?";
		// Keys already in the URL, found by substring, are not added twice.
		if (url.indexOf("dk=") < 0) url = url + "&dk=" + Globals.deviceKey;
		if (url.indexOf("ak=") < 0) url = url + "&ak=" + Globals.accessKey;
		// Removes the "&" left right after "?" when the URL had no query of its own.
		return url.replace("?&", "?");
	}

	/**
	 * 后台执行，结果在主线程回调
	 */
	public <T> void submit(final Supplier<T> supplier, final ResultCallback<T> callback) {
		// The caller returns at once; the supplier runs on a pool thread.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				T result = null;
				// Any Exception from the supplier becomes a null result, so the callback still
				// runs exactly once.
				try {
					result = supplier.get();
				} catch (Exception e) {
					e.printStackTrace();
				}
				deliver(callback, result);
			}
		});
	}

	/**
	 * 异步GET，结果按JSON解析
	 */
	public <T> void fetch(final String url, final Class<T> clazz, final ResultCallback<T> callback) {
		submit(new Supplier<T>() {
			@Override
			public T get() {
				// Null bytes from a failed GET give a null result through parse.
				return parse(new HttpRequester(url).get(), clazz);
			}
		}, callback);
	}

	/**
	 * 异步提交表单(POST)，结果按JSON解析
	 */
	public <T> void sendForm(String url, Map<String, Object> params, Class<T> clazz, ResultCallback<T> callback) {
		// The two-argument form always uses POST.
		sendForm("POST", url, params, clazz, callback);
	}

	/**
	 * 异步以POST、PUT或DELETE提交表单（为null的值按空串发送），结果按JSON解析
	 */
	public <T> void sendForm(final String method, final String url, final Map<String, Object> params,
			final Class<T> clazz, final ResultCallback<T> callback) {
		// Nulls are replaced in the caller's own map, on the caller's thread, before the task is
		// queued. The map must therefore be mutable: an unmodifiable map throws
		// UnsupportedOperationException here.
		if (params != null) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				if (e.getValue() == null) e.setValue("");
			}
		}
		submit(new Supplier<T>() {
			@Override
			public T get() {
				HttpRequester requester = new HttpRequester();
				// The method match is case-sensitive. Anything other than "PUT" or "DELETE",
				// lower-case "put" included, is sent as POST.
				byte[] bytes = "PUT".equals(method) ? requester.putForm(url, params)
						: "DELETE".equals(method) ? requester.delete(url, params) : requester.postForm(url, params);
				return parse(bytes, clazz);
			}
		}, callback);
	}

	/**
	 * 异步上传文件(multipart POST)，结果按JSON解析
	 */
	public <T> void upload(final String url, final File[] files, final Class<T> clazz, final ResultCallback<T> callback) {
		submit(new Supplier<T>() {
			@Override
			public T get() {
				// Sends the files as a multipart POST; a null reply parses to null.
				return parse(new HttpRequester().uploadFiles(url, files), clazz);
			}
		}, callback);
	}

	/**
	 * 读取缓存的数据，没有时为null
	 */
	public <T> T readCached(String cacheKey, Class<T> clazz) {
		// Runs synchronously on the caller's thread. A missing or unreadable file, or bad JSON,
		// gives null.
		return parse(readFile(cacheFile(cacheKey)), clazz);
	}

	/**
	 * 缓存文件：应用files目录下以cacheKey命名（路径字符换成下划线）
	 */
	private File cacheFile(String cacheKey) {
		// Each of / \ : ? * " < > | becomes "_", so "topic_a/b:c" is stored as "topic_a_b_c".
		return new File(context.getFilesDir(), cacheKey.replaceAll("[/\\\\:?*\"<>|]", "_"));
	}

	/**
	 * 立即返回缓存的数据（没有时为null），同时在后台更新缓存并回调
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> T fetchCached(final String url, final String cacheKey, final Class<T> clazz, final ResultCallback callback) {
		// Resolved once on the caller's thread and captured for the background write.
		final File file = cacheFile(cacheKey);
		// Read before the network task is queued, so the returned copy is always the previously
		// stored one, however fast the fetch is.
		T cached = readCached(cacheKey, clazz);
		submit(new Supplier<T>() {
			@Override
			public T get() {
				byte[] bytes = new HttpRequester(url).get();
				T result = parse(bytes, clazz);
				// Only a reply that parses to non-null is stored, so a failed or malformed fetch
				// keeps the old file. The raw bytes are written, not the parsed object.
				if (result != null) writeFile(file, bytes);
				return result;
			}
		}, callback);
		// Returned before the network result arrives. The callback later receives the fresh data,
		// or null on failure.
		return cached;
	}

	/**
	 * 同fetchCached：先返回缓存，再更新
	 */
	@SuppressWarnings("rawtypes")
	public <T> T fetchAndCache(String url, String cacheKey, Class<T> clazz, ResultCallback callback) {
		// Same behaviour as fetchCached, under another name.
		return fetchCached(url, cacheKey, clazz, callback);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void deliver(final ResultCallback callback, final Object result) {
		// Without a callback the result is dropped and nothing is posted.
		if (callback == null) return;
		// Posted even for a null result, so every callback must handle null.
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(result);
			}
		});
	}

	static <T> T parse(byte[] bytes, Class<T> clazz) {
		// A failed request arrives here as null and stays null.
		if (bytes == null) return null;
		try {
			// Decoded as UTF-8, and the whole body is logged before parsing.
			String json = new String(bytes, "UTF-8");
			UiUtils.logInfo("网络访问", "请求结果：" + json);
			// String.class returns the raw JSON text unparsed. Any other class goes to a fresh
			// Gson, and Gson errors are caught below as null.
			return clazz == String.class ? clazz.cast(json) : new Gson().fromJson(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static byte[] readFile(File file) {
		// An absent file returns null without opening anything.
		if (!file.exists()) return null;
		try {
			FileInputStream in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Copies in 4096-byte chunks until read signals end of stream.
			for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			// Any read error yields null, which callers treat as no cache.
			return null;
		}
	}

	private static void writeFile(File file, byte[] bytes) {
		FileOutputStream out = null;
		try {
			// Replaces any existing file with the new bytes.
			out = new FileOutputStream(file);
			out.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// close runs even when write fails; an error from close is only printed.
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
