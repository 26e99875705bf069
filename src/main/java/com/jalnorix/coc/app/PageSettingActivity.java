package com.jalnorix.coc.app;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.navigation.AppConfig;

/**
 * Settings page opened from the home screen and the personal centre: font size, image load mode,
 * cache size and clear, feedback, about and family. The rows keep their own listeners.
 */
public class PageSettingActivity extends BaseActivity {
	TextView fontSizeText;
	TextView imageLoadText;
	TextView cacheText;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_setting);
		fontSizeText = (TextView) findViewById(R.id.setting_font_select);
		imageLoadText = (TextView) findViewById(R.id.setting_image_select);
		cacheText = (TextView) findViewById(R.id.setting_cache_size);
		progressBar = (ProgressBar) findViewById(R.id.setting_cache_progressBar);
		// Stored keys are shown by their names, as in the helper home's settings panel.
		fontSizeText.setText(nameOf(AppConfig.getInstance().getString("font_size", "normal"), R.array.font_size, R.array.font_size_name));
		imageLoadText.setText(nameOf(AppConfig.getInstance().getString("image_load", "wifi"), R.array.image_load, R.array.image_load_name));
		((TextView) findViewById(R.id.setting_version)).setText("V" + MainApp.versionName);

		findViewById(R.id.setting_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.setting_font).setOnClickListener(new ActionOneClickListener(this));
		findViewById(R.id.setting_image).setOnClickListener(new ActionTwoClickListener(this));
		findViewById(R.id.setting_cache).setOnClickListener(new ClearCacheClickListener(this));
		findViewById(R.id.setting_feedback).setOnClickListener(new SettingsItemClickListener(this));
		findViewById(R.id.setting_about).setOnClickListener(new AboutClickListener(this));
		findViewById(R.id.setting_family).setOnClickListener(new FamilyClickListener(this));
		findViewById(R.id.ll_version).setOnClickListener(new NoOpClickListener(this));
		// The size is measured off the UI thread; the text fills in when CacheSizeTask ends.
		new CacheSizeTask(this).execute();
	}

	private String nameOf(String key, int keysId, int namesId) {
		String[] keys = getResources().getStringArray(keysId);
		String[] names = getResources().getStringArray(namesId);
		for (int i = 0; i < keys.length && i < names.length; i++) {
			if (keys[i].equals(key)) {
				return names[i];
			}
		}
		return key;
	}

	/**
	 * The feedback row: the umeng feedback screen through BaseActivity.
	 */
	void onSettingsItemClick() {
		openFeedback();
	}
}
