package com.talnelin.heartstoneyp.bean;

/**
 * The episode handed to the player as JSON: the site and the site's id of the video.
 */
public class VideoEpisode {
	private String id;
	private String source_id;
	private String site;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSource_id() {
		return source_id;
	}

	public void setSource_id(String source_id) {
		this.source_id = source_id;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
