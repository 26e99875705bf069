package com.valrerel.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.valrerel.app.navigation.BitmapSaver;

/**
 * Edits the text ("share_content" extra) and shows the picture ("share_image" extra, a path or
 * an http URL) of a share; publishing returns both as the result.
 */
public class ShareEditerActivity extends BaseActivity {
	String imagePath;
	ImageView imageView;
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_editer);
		imagePath = getIntent().getStringExtra("share_image");
		contentEdit = (EditText) findViewById(R.id.share_editer_content);
		contentEdit.setText(getIntent().getStringExtra("share_content"));
		imageView = (ImageView) findViewById(R.id.share_editer_image);
		findViewById(R.id.share_editer_back).setOnClickListener(new ShareEditerBackClickListener(this));
		findViewById(R.id.share_editer_pub).setOnClickListener(new ShareEditerDoneClickListener(this));
		new ShareImageLoadTask(this).execute();
	}

	/** A preview no larger than 400 pixels a side; null for an empty or unreadable path. */
	Bitmap loadBitmap(String path) {
		return path == null || path.length() == 0 ? null : BitmapSaver.decodeSampled(path, 400, 400);
	}
}
