/*
 * Forwards a confirm-button click, together with the owning MyAlertDialog, to a
 * DialogButtonListener.
 */
package com.jalnorix.lib.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	
	final MyAlertDialog dialog;
	final DialogButtonListener listener;

	ConfirmClickListener(MyAlertDialog dialog, DialogButtonListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// A null listener means the click is ignored, and nothing here closes the dialog.
		if (listener != null)
			listener.onClick(v, dialog);
	}

}
