/*
 * Click handler attached to ConscribeDialog's icon preview button; onClick has an empty body, so a
 * click changes nothing.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.view.View;

/**
 * 预览图标的点击事件，不做任何处理
 */
class IconPreviewClickListener implements View.OnClickListener {
	final ConscribeDialog owner;
	
	IconPreviewClickListener(ConscribeDialog target) {
		this.owner = target;
	}
	@Override
	public void onClick(View v) {
	}
	
}
