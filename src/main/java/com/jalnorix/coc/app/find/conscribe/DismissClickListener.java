/*
 * Closes the SearchDialog it was created for when the view it is attached to, the cancel button,
 * is clicked.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.view.View;

/**
 * 点击取消按钮关闭窗口
 */
class DismissClickListener implements View.OnClickListener {
	final SearchDialog owner;
	
	DismissClickListener(SearchDialog target) {
		this.owner = target;
	}
	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
	
}
