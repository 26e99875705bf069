package com.valrerel.app.net;

import com.google.gson.reflect.TypeToken;
import com.valrerel.app.MainApp;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.navigation.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The favourite articles, kept in favorite.xml of the files directory, newest first. A list
 * screen picks its channels with setChannelIds and pages through them with load and loadMore.
 */
public class StorageRequestQueue {
	private static final String FILE_NAME = "favorite.xml";
	private static final int PAGE_SIZE = 20;
	private List<FavoriteInfo> favorites;
	private final List<FavoriteInfo> shown = new ArrayList<FavoriteInfo>();
	private List<Integer> channelIds;
	/** Items added by the last load or loadMore. */
	public int newCount;

	@SuppressWarnings("unchecked")
	private synchronized List<FavoriteInfo> all() {
		if (favorites == null) {
			favorites = (List<FavoriteInfo>) JsonUtil.parseJson(JsonUtil.readFile(FILE_NAME), new TypeToken<List<FavoriteInfo>>() {}.getType());
			if (favorites == null)
				favorites = new ArrayList<FavoriteInfo>();
		}
		return favorites;
	}

	private void store() {
		JsonUtil.writeFile(new com.google.gson.Gson().toJson(favorites).getBytes(), JsonUtil.getFile(FILE_NAME));
	}

	private FavoriteInfo find(int articleId) {
		for (FavoriteInfo info : all())
			if (info.id == articleId)
				return info;
		return null;
	}

	public synchronized boolean addFavorite(FavoriteInfo info) {
		if (find(info.id) != null)
			return false;
		all().add(0, info);
		store();
		return true;
	}

	public synchronized boolean removeFavorite(FavoriteInfo info) {
		FavoriteInfo old = find(info.id);
		if (old == null)
			return false;
		all().remove(old);
		shown.remove(old);
		store();
		return true;
	}

	public boolean contains(int articleId) {
		return find(articleId) != null;
	}

	public boolean isFavorite(int articleId) {
		return contains(articleId);
	}

	/** The channel that the article was saved from; 0 when it is not a favourite. */
	public int getChannelId(int articleId) {
		FavoriteInfo info = find(articleId);
		return info == null ? 0 : info.channelId;
	}

	public int getArticleChannelId(int articleId) {
		return getChannelId(articleId);
	}

	/** The name in the index configuration's channel list; "" for an unknown channel. */
	public String getChannelName(int channelId) {
		for (ChannelInfo channel : MainApp.getInstance().channels)
			if (channel.id == channelId)
				return channel.name;
		return "";
	}

	/** Only favourites of these channels are listed; no call lists all. */
	public void setChannelIds(Integer... ids) {
		channelIds = Arrays.asList(ids);
	}

	/** Lists the first page again. */
	public synchronized void load() {
		shown.clear();
		loadMore();
	}

	public void loadFavorites() {
		load();
	}

	/** Appends the next page; newCount tells how many came (0 when nothing was left). */
	public synchronized boolean loadMore() {
		newCount = 0;
		int skip = shown.size();
		for (FavoriteInfo info : all()) {
			if (channelIds != null && !channelIds.contains(info.channelId))
				continue;
			if (skip-- > 0)
				continue;
			if (newCount == PAGE_SIZE)
				break;
			shown.add(info);
			newCount++;
		}
		return true;
	}

	public int getCount() {
		return shown.size();
	}

	public FavoriteInfo getItem(int position) {
		return shown.get(position);
	}
}
