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
	private Toast toast;
	private TextView toastView;

	/***
	 * 单例返回ToastUtil
	 */
	public final static ToastUtil getInstance() {
		// Lazy singleton; creation is not synchronized.
		if (instance == null) {
			instance = new ToastUtil();
		}
		return instance;
	}

	private View createView(Context paramContext, int paramInt) {
		// One TextView is inflated with the application context and reused by every later toast.
		if (toastView == null) {
			LayoutInflater localLayoutInflater = LayoutInflater.from(paramContext.getApplicationContext());
			toastView = (TextView) localLayoutInflater.inflate(R.layout.toast_normal,
					null);
		}
		System.out.println("SoraToast paramInt:"+paramInt);
		// The int is taken as a string resource id.
		toastView.setText(paramInt);
		return toastView;
	}

	private View createView(Context paramContext, String paramInt) {
		if (toastView == null) {
			LayoutInflater localLayoutInflater = LayoutInflater.from(paramContext.getApplicationContext());
			toastView = (TextView) localLayoutInflater.inflate(R.layout.toast_normal,
					null);
		}
		System.out.println("SoraToast paramInt:"+paramInt);
		toastView.setText(paramInt);
		return toastView;
	}


	public final void show(Context paramContext, int paramInt) {
		// Cancelling first keeps at most one toast from this class on screen; a null context only
		// cancels.
		cancel();
		if (paramContext != null) {
			toast = new Toast(paramContext);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(createView(paramContext, paramInt));
			toast.show();
		}
	}
	
	public final void show(Context paramContext, String paramInt) {
		cancel();
		if (paramContext != null) {
			toast = new Toast(paramContext);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(createView(paramContext, paramInt));
			toast.show();
		}
	}

	public final void cancel() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}
}
