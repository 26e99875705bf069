/*
 * Builds the settings side panel. It inflates the layout at screen width minus 50dp, binds each
 * row, shows the stored font size and image load choice by their display names, and starts a
 * background count of the cache size. Row clicks go to small listener classes that hold this
 * fragment and reach back into its package-visible views, such as cacheSizeText and
 * cacheProgressBar for the cache tasks. onCreateView must call bindViews before loadCacheSize,
 * since CacheSizeTask writes into cacheSizeText.
 */
package com.valrerel.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.widget.LinkView;

public class SettingsFragment extends Fragment {
	LinearLayout fontLayout;
	LinearLayout imageLayout;
	LinearLayout cacheLayout;
	LinearLayout shareLayout;
	LinearLayout feedbackLayout;
	LinearLayout aboutLayout;
	LinearLayout familyLayout;
	/**
	 * Host activity, captured in onCreateView; FeedbackClickListener casts it to BaseActivity.
	 */
	Activity activity;
	TextView fontSelectText;
	ProgressBar cacheProgressBar;
	TextView imageSelectText;
	TextView cacheSizeText;
	TextView familyTitleText;
	TextView versionText;
	LinkView thanksView;
	/**
	 * These four listeners exist from construction and are reused on each bindViews call, while
	 * the cache, feedback and share listeners are created anew in bindViews.
	 */
	private View.OnClickListener aboutClickListener = new AboutClickListener(this);
	private View.OnClickListener familyClickListener = new FamilyClickListener(this);
	private View.OnClickListener fontClickListener = new FontSelectClickListener(this);
	private View.OnClickListener imageClickListener = new ImageSelectClickListener(this);

	private void loadCacheSize() {
		new CacheSizeTask(this).execute(new Void[0]);
	}

	private void bindViews(View view) {
		this.fontLayout = (LinearLayout)view.findViewById(R.id.setting_font);
		this.imageLayout = (LinearLayout)view.findViewById(R.id.setting_image);
		this.cacheLayout = (LinearLayout)view.findViewById(R.id.setting_cache);
		this.shareLayout = (LinearLayout)view.findViewById(R.id.setting_share);
		this.feedbackLayout = (LinearLayout)view.findViewById(R.id.setting_feedback);
		this.aboutLayout = (LinearLayout)view.findViewById(R.id.setting_about);
		this.familyLayout = (LinearLayout)view.findViewById(R.id.setting_family);
		this.familyTitleText = (TextView)view.findViewById(R.id.setting_family_title);
		this.fontSelectText = (TextView)view.findViewById(R.id.setting_font_select);
		this.imageSelectText = (TextView)view.findViewById(R.id.setting_image_select);
		this.cacheSizeText = (TextView)view.findViewById(R.id.setting_cache_size);
		this.versionText = (TextView)view.findViewById(R.id.setting_version);
		this.cacheProgressBar = (ProgressBar)view.findViewById(R.id.setting_cache_progressBar);
		this.thanksView = (LinkView)view.findViewById(R.id.setting_thanks);
		// An empty value means nothing has been stored yet, so the defaults normal and wifi are
		// written back below.
		String fontSize = AppConfig.getInstance().getString("font_size", "");
		String imageLoad = AppConfig.getInstance().getString("image_load", "");
		String[] fontSizes = this.getResources().getStringArray(R.array.font_size);
		String[] fontSizeNames = this.getResources().getStringArray(R.array.font_size_name);
		String[] imageLoads = this.getResources().getStringArray(R.array.image_load);
		String[] imageLoadNames = this.getResources().getStringArray(R.array.image_load_name);
		if (fontSize.equals("")) {
			fontSize = "normal";
			AppConfig.getInstance().putString("font_size", "normal");
		}
		if (imageLoad.equals("")) {
			imageLoad = "wifi";
			AppConfig.getInstance().putString("image_load", "wifi");
		}
		// map the stored values to their display names
		for(int v = 0; v < fontSizes.length; ++v)
			if (fontSize.equals(fontSizes[v]) && fontSizeNames.length > v)
				fontSize = fontSizeNames[v];
		// A stored value that matches image_load at index v is shown as image_load_name at the
		// same index, so index 1 shows the second name. An unmatched value is shown as stored. The
		// loop keeps going after a match, comparing the replaced name with the later values.
		for(int v = 0; v < imageLoads.length; ++v)
			if (imageLoad.equals(imageLoads[v]) && imageLoadNames.length > v)
				imageLoad = imageLoadNames[v];
		// thanksView gets the credits HTML from AppConfig, and versionText shows
		// MainApp.versionName prefixed with V.
		this.thanksView.setLinkText(AppConfig.creditsHtml);
		this.versionText.setText("V" + MainApp.versionName);
		this.fontSelectText.setText(fontSize);
		this.imageSelectText.setText(imageLoad);
		this.fontLayout.setOnClickListener(this.fontClickListener);
		this.fontSelectText.setOnClickListener(this.fontClickListener);
		this.imageLayout.setOnClickListener(this.imageClickListener);
		this.imageSelectText.setOnClickListener(this.imageClickListener);
		this.aboutLayout.setOnClickListener(this.aboutClickListener);
		this.familyLayout.setOnClickListener(this.familyClickListener);
		this.familyTitleText.setText(MainApp.getInstance().familyTitle);
		this.cacheLayout.setOnClickListener(new CacheClickListener(this));
		this.feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
		this.shareLayout.setOnClickListener(new ShareClickListener(this));
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.activity = this.getActivity();
		// The layout is inflated with no parent, so the layout attributes of its root are dropped
		// and its size is set explicitly below.
		View view = inflater.inflate(R.layout.right_setting, (ViewGroup)null);
		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		// Screen width minus 50dp, rounded to pixels. For example, at density 2.0 on a 720px
		// screen: 720 - (int)100.5 = 620px.
		int width = metrics.widthPixels - (int)(50.0F * metrics.density + 0.5F);
		view.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
		this.bindViews(view);
		// Runs after bindViews, because CacheSizeTask writes its result into cacheSizeText, which
		// bindViews assigns.
		this.loadCacheSize();
		return view;
	}
}
