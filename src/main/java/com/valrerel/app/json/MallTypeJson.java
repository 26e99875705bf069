/*
 * Bundles mall categories, TopicSlider banners and medal strings in one response object.
 */
package com.valrerel.app.json;

import com.jalnorix.bbs.db.entity.TopicSlider;

import java.util.List;

public class MallTypeJson {
	public List<MallItemTypeInfo> Types;
	public List<TopicSlider> Sliders;
	public List<String> Medals;
}
