/*
 * Handles a pick in the image load dialog. The position indexes the value and display-name arrays,
 * the value is saved in AppConfig under "image_load", and the name is shown in the label when one
 * was given.
 */
package com.valrerel.app.navigation;

import android.content.Context;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.widget.ImageModeListener;

final class ImageLoadSelectListener implements ImageModeListener {
	final Context context;
	final TextView textView;

	ImageLoadSelectListener(Context context, TextView textview) {
		this.context = context;
		this.textView = textview;
	}

	@Override
	public void onModeSelected(int position) {
		String[] image_load = context.getResources().getStringArray(
				R.array.image_load);
		String[] image_load_name = context.getResources().getStringArray(
				R.array.image_load_name);
		// A position beyond either array's end changes nothing.
		if (image_load.length > position && image_load_name.length > position) {
			String s = image_load[position];
			String s2 = image_load_name[position];
			AppConfig.getInstance().putString("image_load", s);
			if (null != textView)
				textView.setText(s2);
		}
	}
}
