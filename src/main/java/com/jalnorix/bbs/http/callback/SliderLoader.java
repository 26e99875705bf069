/*
 * Pluggable slider support: show one TopicSlider in a Context, and parse a body into item strings.
 */
package com.jalnorix.bbs.http.callback;

import android.content.Context;

import com.jalnorix.bbs.db.entity.TopicSlider;

import java.util.ArrayList;

public interface SliderLoader {
	void showSlider(Context context, TopicSlider sliderInfo);

	ArrayList<String> parseItems(String body);
}
