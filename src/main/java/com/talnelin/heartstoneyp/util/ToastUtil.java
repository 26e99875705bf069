/*
 * Shows short toasts with one custom TextView through a lazily created singleton. Each show
 * cancels the toast this helper showed last, builds a new Toast and reuses the same inflated view
 * with new text.
 */
package com.talnelin.heartstoneyp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerel.app.R;

/**
 * 处理Toast 
 */
public class ToastUtil {
	private static ToastUtil instance;
	/**
	 * The toast shown last, kept so the next show or cancel can dismiss it.
	 */
	private Toast toast;
	private TextView toastView;

	/***
	 * 单例返回ToastUtil
	 */
	public final static ToastUtil getInstance() {
		if (instance == null) {
			instance = new ToastUtil();
		}
		return instance;
	}

	private View createView(Context context, int resId) {
		// One TextView is inflated with the application context and reused by every later toast.
		if (toastView == null) {
			LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
			toastView = (TextView) inflater.inflate(R.layout.toast_normal,
					null);
		}
		System.out.println("SoraToast paramInt:"+resId);
		toastView.setText(resId);
		return toastView;
	}

	/**
	 * Shares the cached view with the resource-id variant, so both set text on the same TextView.
	 */
	private View createView(Context context, String text) {
		if (toastView == null) {
			LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
			toastView = (TextView) inflater.inflate(R.layout.toast_normal,
					null);
		}
		System.out.println("SoraToast paramInt:"+text);
		toastView.setText(text);
		return toastView;
	}


	public final void show(Context context, int resId) {
		// Cancelling runs before the null check, so a null context still dismisses the previous
		// toast and shows nothing.
		cancel();
		if (context != null) {
			toast = new Toast(context);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(createView(context, resId));
			toast.show();
		}
	}
	
	public final void show(Context context, String text) {
		cancel();
		if (context != null) {
			toast = new Toast(context);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(createView(context, text));
			toast.show();
		}
	}

	public final void cancel() {
		if (toast != null) {
			toast.cancel();
			// Clearing the field makes repeated cancels do nothing.
			toast = null;
		}
	}
}
