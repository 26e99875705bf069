/*
 * Dialog that shows a pre-inflated loading layout centered with no dimming, and can block closing
 * by the back key or an outside touch. The constructor hands the layout's message TextView to
 * LoadingDialogManager, which sets its text before show; onCreate then installs the layout and
 * window settings. cancelable starts true and is changed through setDismissible, which reapplies
 * the window settings.
 */
package com.jalnorix.bbs.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalnorix.bbs.R;

class LoadingDialog extends Dialog {
	private View contentView;
	private LayoutInflater inflater;
	private WindowManager.LayoutParams windowParams;
	private boolean cancelable;

	public LoadingDialog(Context context) {
		super(context, R.style.Dialog);
		this.cancelable = true;
		this.inflater = LayoutInflater.from(context);
		this.contentView = this.inflater.inflate(R.layout.loading_dialog, null);
		// Each new dialog replaces the manager's shared messageView, so the manager has to create
		// the dialog before it writes any text.
		LoadingDialogManager.messageView = ((TextView) this.contentView.findViewById(R.id.loading_tv_msg));
	}

	public LoadingDialog applyWindowParams() {
		// Any exception here is swallowed, leaving the window attributes as they were.
		try {
			setCanceledOnTouchOutside(this.cancelable);
			this.windowParams = getWindow().getAttributes();
			this.windowParams.gravity = Gravity.CENTER;
			// A dim amount of 0 leaves the screen behind undimmed; alpha 1 keeps the dialog fully
			// opaque.
			this.windowParams.dimAmount = 0.0F;
			this.windowParams.alpha = 1.0F;
			getWindow().setAttributes(this.windowParams);
		} catch (Exception e) {

		}
		return this;
	}

	public LoadingDialog setDismissible(boolean cancelable) {
		this.cancelable = cancelable;
		applyWindowParams();
		return this;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// While not cancelable a back-key press is consumed, so
		// back cannot close the dialog.
		return !(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && !this.cancelable) ? super.dispatchKeyEvent(event) : true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// It has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(this.contentView);
		applyWindowParams();
	}
}
