package com.valrerel.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ShareEditerDoneClickListener implements View.OnClickListener {
	final ShareEditerActivity activity;
	ShareEditerDoneClickListener(ShareEditerActivity activity){ this.activity = activity; }

	public void onClick(View view) {
		// Reuses the launching intent as the result data, returned with
		// the edited text and the image path.
		Intent data = this.activity.getIntent();
		data.putExtra("share_content", this.activity.contentEdit.getText().toString());
		data.putExtra("share_image", this.activity.imagePath);
		this.activity.setResult(Activity.RESULT_OK, data);
		this.activity.finish();
	}
}
