/*
 * Danmaku subclass that keeps its owning DanmakuView and per-item display fields. It is built
 * either from a JSON object or from text and color strings.
 */
package com.talnelin.heartstoneyp.widget;

import com.google.gson.JsonObject;
import com.talnelin.heartstoneyp.bean.Danmaku;

class DanmakuItem extends Danmaku {

    final DanmakuView view;
    public int duration;
    public int offset;
    public int color;
    public int mode;
    public int fontSize;

    public DanmakuItem(DanmakuView danmakuview, JsonObject newitem) {
        super(newitem);
        this.view = danmakuview;
    }

    public DanmakuItem(DanmakuView view2,String text, String color) {
		super(text,color);
		view = view2;
	}

	/**
	 * The end time is offset plus duration: offset 2000 and duration 5000 give 7000.
	 */
	public int getEndTime() {
        return offset + duration;
    }
}
