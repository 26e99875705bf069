/*
 * Holds the list of image URLs for one channel and loads it from a cached JSON file or from the
 * channel's URL. refresh tries the cache first and falls back to the network. A successful load
 * replaces the list and calls onComplete on a snapshot of the listeners, while a failed network
 * parse calls onFailure. Until a load succeeds, the list holds one empty placeholder entry.
 */
package com.jalnorix.coc.app;

import android.content.Context;

import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.navigation.AppLog;
import com.valrerel.app.navigation.HttpBytesFetcher;
import com.valrerel.app.navigation.JsonUtil;
import com.valrerel.app.net.LoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListModel {
	// data part
	protected List<LoadCallback> listeners = new ArrayList<LoadCallback>();
	protected List<String> images = new ArrayList<String>();
	
	private ChannelInfo channel;
	private ImageJson imageJson;
	
	private String cacheName;
	
	/**
	 * A null channel leaves channel and cacheName unset and the list empty. For example, channel
	 * id 7 caches to "channel_7.xml" and starts with one empty entry.
	 */
	public ImageListModel(Context context, ChannelInfo channel) {
		if (null != channel) {
			this.channel = channel;
			this.cacheName = String.format("channel_%d.xml", channel.id);
			this.addPlaceholder();
		}
	}

	public int getSize() {
		return this.images.size();
	}

	/**
	 * There is no range check here, so callers must stay below getSize.
	 */
	public String getItem(int position) {
		return this.images.get(position);
	}
	
	protected void notifyListeners(String errorMessage) {
		for (LoadCallback listener : this.getListenersSnapshot()) {
			try {
				listener.onFailure(errorMessage);
			} catch (Exception e) {
				AppLog.logException(e);
			}
		}
	}

	public void refresh() {
		if (!this.loadFromCache()) {
			this.loadFromNetwork();
		}
	}

	public void addPlaceholder() {
		String image =new String();
		this.images.add(image);
	}

	/**
	 * The copy is made under the list's lock, so listeners are then called outside the lock, and a
	 * callback that changes the list does not affect the loop.
	 */
	protected LoadCallback[] getListenersSnapshot() {
		synchronized (this.listeners) {
			return this.listeners.toArray(new LoadCallback[this.listeners.size()]);
		}
	}

	public boolean loadFromCache() {
		String bytes = JsonUtil.readText(this.cacheName);
		// An empty read, a null parse or JSON without images each return false and leave the list
		// as it was, so refresh goes on to the network.
		if ("" == bytes) {
			return false;
		}

		this.imageJson = JsonUtil.fromJson(bytes, ImageJson.class);
		if (this.imageJson == null) {
			return false;
		}
		
		ImageJson json = this.imageJson;
		if(json.images == null){
			return false;
		}
	
		this.images.clear();
		this.images.addAll(this.imageJson.images);

		this.notifyLoaded();
		return true;
	}
	
	public boolean loadFromNetwork() {
		try {
			HttpBytesFetcher fetcher = new HttpBytesFetcher(this.channel.url);
			byte[] bytes = fetcher.fetch();
			// A null fetch returns false without notifying anyone. Only a null parse calls
			// onFailure.
			if (bytes == null) {
				return false;
			}

			this.imageJson = JsonUtil.fromJson(bytes, ImageJson.class);
			if (this.imageJson == null) {
				this.notifyListeners("ImageConnector failed.");
				return false;
			}

			// save json to cache file
			File file = JsonUtil.cacheFile(this.cacheName);
			// The raw response is written to the cache file before the list is replaced, so the
			// next loadFromCache reads the same JSON.
			JsonUtil.writeBytes(bytes, file);

			this.images.clear();
			this.images.addAll(this.imageJson.images);
		} catch (Exception e) {
			// An exception anywhere in the try block is logged. The method still notifies
			// completion and returns true, and the list is unchanged if the exception came before
			// clear.
			AppLog.logException(e);
		}
		this.notifyLoaded();
		return true;
	}
	
	protected void notifyLoaded() {
		for (LoadCallback listener : this.getListenersSnapshot()) {
			try {
				listener.onComplete();
			} catch (Exception e) {
				AppLog.logException(e);
			}
		}
	}
}
