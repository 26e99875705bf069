/*
 * Handles a pick in the font size dialog. The position indexes both the value and display-name
 * string arrays, and a position past either array's end is ignored. The value is saved in
 * AppConfig under "font_size" and the name is shown in the optional label. Then each web view in
 * the optional list re-reads that saved value.
 */
package com.valrerel.app.navigation;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.widget.FontSizeListener;

import java.util.Iterator;
import java.util.List;

/**
 * 字号选择监听处理类
 */
final class FontSizeSelectListener implements FontSizeListener {
	final Context context;
	final TextView textView;
	final List webViews;
	
	FontSizeSelectListener(Context context,TextView textview,List webviewList) {
		this.context = context;
		this.textView = textview;
		this.webViews = webviewList;
	}

	@Override
	public void onSizeSelected(int position) {
		String[] sizes = context.getResources().getStringArray(R.array.font_size);
		String[] sizes_name = context.getResources().getStringArray(R.array.font_size_name);
		if(sizes.length > position && sizes_name.length > position) {
			String s = sizes[position];
			String s2 = sizes_name[position];
			// Saving must come before the loop, since applyTextSize reads the size back from
			// AppConfig rather than taking it as an argument.
			AppConfig.getInstance().putString("font_size", s);
			if(null!=textView)
				textView.setText(s2);
			if(null!=webViews && !webViews.isEmpty()) {
				for (Iterator iterator = webViews.iterator(); iterator.hasNext();) {
					WebView webview = (WebView)iterator.next();
					LinkRouter.applyTextSize(context, webview);
				}
			}
		}
	}
}
