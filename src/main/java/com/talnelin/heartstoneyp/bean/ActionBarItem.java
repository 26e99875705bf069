package com.talnelin.heartstoneyp.bean;

import android.view.View;

import java.util.List;

/**
 * One entry of the action bar menu: a title with an icon or a view, or a submenu.
 */
public class ActionBarItem {
	private String title;
	private int imageId = -1;
	private View view;
	private int flag;
	private boolean visible = true;
	private List<String> subItem;

	public String getTitle() {
		return title;
	}

	public int getImageId() {
		return imageId;
	}

	public View getView() {
		return view;
	}

	public int getFlag() {
		return flag;
	}

	public boolean isVisible() {
		return visible;
	}

	public List<String> getSubItem() {
		return subItem;
	}
}
