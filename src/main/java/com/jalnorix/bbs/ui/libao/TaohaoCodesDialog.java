/*
 * Shows a list of codes in a dialog that closes on an outside tap; setCodes hands the array to a
 * LiBaoCodesAdapter for the list.
 */
package com.jalnorix.bbs.ui.libao;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import com.jalnorix.bbs.R;

/**
 * 淘号结果：列出淘到的激活码，每行可复制。
 */
public class TaohaoCodesDialog extends Dialog {

	private ListView listView;

	public TaohaoCodesDialog(Context context) {
		super(context, R.style.Dialog);
		setContentView(R.layout.dialog_taohaocodes);
		setCanceledOnTouchOutside(true);
		listView = (ListView) findViewById(R.id.list);
	}

	public void setCodes(String[] codes) {
		// Each call sets a new adapter, so the list shows only the latest codes.
		listView.setAdapter(new LiBaoCodesAdapter(getContext(), codes));
	}
}
