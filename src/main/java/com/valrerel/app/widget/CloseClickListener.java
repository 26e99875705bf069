/*
 * Dismisses the ImageZoomDialog it was built with; it is attached to that dialog's close button.
 */
package com.valrerel.app.widget;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ImageZoomDialog dialog;

	CloseClickListener(ImageZoomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
