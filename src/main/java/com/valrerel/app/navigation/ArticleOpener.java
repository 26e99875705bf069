package com.valrerel.app.navigation;

import android.app.Activity;
import android.content.Intent;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.json.ArticleInfo;

/**
 * Opens an article in the screen that BaseActivity.articleClass names.
 */
public class ArticleOpener {
	public static final int REQUEST_ARTICLE = 0x7A01;
	/** The article last opened, until its screen closes. */
	public static ArticleInfo current;

	public static void open(Activity activity, ArticleInfo articleInfo) {
		current = articleInfo;
		Intent intent = new Intent(activity, BaseActivity.articleClass);
		intent.putExtra("url", articleInfo.url);
		intent.putExtra("title", articleInfo.title);
		activity.startActivityForResult(intent, REQUEST_ARTICLE);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_ARTICLE)
			current = null;
	}
}
