/*
 * Shows the settings panel as a centered dialog. It looks up each row and value view, fills them
 * from AppConfig and MainApp, and attaches listener objects to them. The listeners and the two
 * cache tasks hold this dialog and read its package-private fields, such as context, the text
 * views and cacheSizeProgress. For that reason initViews must find these views before any click or
 * task can finish. Building the dialog also starts a background measurement of the cache size.
 */
package com.jalnorix.bb.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrerel.app.MainApp;
import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.widget.LinkView;

public class SettingsDialog extends Dialog {

	/**
	 * Set from the constructor argument. Listeners use it to start activities, and the clear task
	 * reads its files folder.
	 */
	Context context;
	LinearLayout fontSizeRow, imageLoadRow, clearCacheRow, familyRow, notifyRow, feedbackRow, aboutRow;
	TextView fontSizeText, imageLoadText, appVersionText, familyAccountText, cacheSizeText, versionText;
	LinkView creditsLink;

	private WindowManager.LayoutParams layoutParams;
	private View.OnClickListener aboutListener = new AboutClickListener(this);
	private View.OnClickListener familyListener = new FamilyClickListener(this);
	private View.OnClickListener fontSizeListener = new FontSizeClickListener(this);
	private View.OnClickListener imageLoadListener = new ImageLoadClickListener(this);
	ProgressBar cacheSizeProgress;

	/**
	 * The content view must be set before initViews, because every findViewById call searches it.
	 * The window attributes are centered and made fully opaque before the views are filled.
	 */
	public SettingsDialog(Context dialogContext) {
		super(dialogContext, R.style.SimpleAlertDialog);
		setContentView(R.layout.dialog_settings);
		context = dialogContext;
		setCanceledOnTouchOutside(true);
		layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.alpha = 1.0F;
		getWindow().setAttributes(layoutParams);
		initViews();
		loadCacheSize();
	}

	private void initViews() {
		fontSizeRow = (LinearLayout) findViewById(R.id.setting_row_font_size);
		imageLoadRow = (LinearLayout) findViewById(R.id.setting_row_image_load);
		clearCacheRow = (LinearLayout) findViewById(R.id.setting_row_clear_cache);
		notifyRow = (LinearLayout) findViewById(R.id.setting_row_enable_notify);
		feedbackRow = (LinearLayout) findViewById(R.id.setting_row_feedback);
		aboutRow = (LinearLayout) findViewById(R.id.setting_row_about);
		familyRow = (LinearLayout) findViewById(R.id.setting_row_family);
		familyAccountText = (TextView) findViewById(R.id.setting_family_account_username);
		fontSizeText = (TextView) findViewById(R.id.setting_font_size);
		imageLoadText = (TextView) findViewById(R.id.setting_image_load);
		cacheSizeText = (TextView) findViewById(R.id.setting_cache_size);
		versionText = (TextView) findViewById(R.id.setting_version);
		appVersionText = (TextView) findViewById(R.id.app_version);
		cacheSizeProgress = (ProgressBar) findViewById(R.id.setting_cache_size_progress);
		creditsLink = (LinkView) findViewById(R.id.setting_credits);
		String fontSize = AppConfig.getInstance().getString("font_size", "");
		String imageLoad = AppConfig.getInstance().getString("image_load", "");
		String fontSizeKeys[] = context.getResources().getStringArray(R.array.font_size_array_keys);
		String fontSizeLabels[] = context.getResources().getStringArray(R.array.font_size_array_values);
		String imageLoadKeys[] = context.getResources().getStringArray(R.array.image_load_array_keys);
		String imageLoadLabels[] = context.getResources().getStringArray(R.array.image_load_array_values);
		// An empty stored value counts as unset. The default key is written back to AppConfig, so
		// later reads find it.
		if (fontSize.equals("")) {
			fontSize = "normal";
			AppConfig.getInstance().putString("font_size", "normal");
		}
		if (imageLoad.equals("")) {
			imageLoad = "wifi";
			AppConfig.getInstance().putString("image_load", "wifi");
		}
		// Turns the stored key into its display label by index: if the key equals fontSizeKeys[2],
		// then fontSizeLabels[2] is shown. A key with no match, or one whose index is past the end
		// of the label array, is shown unchanged. The image load loop below follows the same rule.
		for (int i = 0; i < fontSizeKeys.length; i++) {
			if (fontSize.equals(fontSizeKeys[i]) && fontSizeLabels.length > i)
				fontSize = fontSizeLabels[i];
		}

		for (int i = 0; i < imageLoadKeys.length; i++) {
			if (imageLoad.equals(imageLoadKeys[i]) && imageLoadLabels.length > i)
				imageLoad = imageLoadLabels[i];
		}

		creditsLink.setLinkText(AppConfig.creditsHtml);
		// Both version views show the same text: the version name prefixed with V.
		versionText.setText((new StringBuilder("V")).append(MainApp.versionName).toString());
		fontSizeText.setText(fontSize);
		imageLoadText.setText(imageLoad);
		fontSizeRow.setOnClickListener(fontSizeListener);
		fontSizeText.setOnClickListener(fontSizeListener);
		appVersionText.setText((new StringBuilder("V")).append(MainApp.versionName).toString());
		imageLoadRow.setOnClickListener(imageLoadListener);
		imageLoadText.setOnClickListener(imageLoadListener);
		aboutRow.setOnClickListener(aboutListener);
		familyRow.setOnClickListener(familyListener);
		familyAccountText.setText(MainApp.getInstance().familyTitle);
		clearCacheRow.setOnClickListener(new ClearCacheClickListener(this));
		feedbackRow.setOnClickListener(new FeedbackClickListener(this));
		notifyRow.setOnClickListener(new NoOpClickListener(this));
	}

	/**
	 * The result arrives on the UI thread. Until then the size text keeps whatever the layout
	 * gives it.
	 */
	private void loadCacheSize() {
		(new CacheSizeTask(this)).execute(new Void[0]);
	}

}
