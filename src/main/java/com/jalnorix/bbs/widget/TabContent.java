/*
 * Base for one tab's content: subclasses build its view in createView, which runs inside this
 * constructor, and fetch their data in load.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class TabContent {
	final MyTabPage tabPage;
	public boolean loaded;
	public View view;
	public Context context;
	
	public TabContent(MyTabPage tp, Context context) {
		tabPage = tp;
		loaded = false;
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// createView runs before subclass field initializers, so it cannot rely on subclass fields
		// being set.
		view = this.createView(inflater);
	}
	
	public abstract View createView(LayoutInflater inflater);
	// 加载数据
	public abstract void load();
	// 刷新
	public void refresh() {}
	
	public View getView() {
		return view;
	}
}
