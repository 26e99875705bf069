/*
 * Holds the banner entries as a list of BannerInfo.
 */
package com.valrerel.app.json;

import java.util.List;

public class BannerJson {
	public List<BannerInfo> entries;
}
