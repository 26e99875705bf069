package com.valrerel.app;

import android.content.Intent;
import android.view.View;

class ShareEditerDoneClickListener implements View.OnClickListener {
	final ShareEditerActivity activity;
	ShareEditerDoneClickListener(ShareEditerActivity activity){ this.activity = activity; }

	public void onClick(View view) {
		// Reuses the launching intent as the result data. -1 is Activity.RESULT_OK, returned with
		// the edited text and the image path.
		Intent data = this.activity.getIntent();
		data.putExtra("share_content", this.activity.contentEdit.getText().toString());
		data.putExtra("share_image", this.activity.imagePath);
		this.activity.setResult(-1, data);
		this.activity.finish();
	}
}
