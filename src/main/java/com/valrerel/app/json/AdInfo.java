/*
 * Plain fields for an ad entry: its image, type and url.
 */
package com.valrerel.app.json;

public class AdInfo {
	public String image;
	public String type;
	public String url;
}
