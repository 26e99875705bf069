/*
 * Callback for a dialog click, given the dialog and a which value.
 */
package com.jalnorix.bbs.http.callback;

import android.content.DialogInterface;

public interface DialogClickListener {
	/**
	 * 点击事件
	 */
	void onClick(DialogInterface dialog, int which);
}
