package com.valrerel.app.json;

/**
 * A favourite article as the favourites store keeps it, with the channel it was saved from.
 */
public class FavoriteInfo {
	public int id;
	public String title;
	public String url;
	public String img;
	public String author;
	public String posttime;
	public int comment;
	public int channelId;
	public String channelName;
	public String videourl;
}
