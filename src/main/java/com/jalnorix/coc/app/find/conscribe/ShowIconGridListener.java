/*
 * Reveals ConscribeDialog's icon grid and installs an IconSelectListener, which hides the grid
 * again after a pick.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.view.View;

/**
 * 点击按钮，展开图标列表
 */
class ShowIconGridListener implements View.OnClickListener {
	final ConscribeDialog owner;
	
	ShowIconGridListener(ConscribeDialog target) {
		this.owner = target;
	}
	@Override
	public void onClick(View v) {
		owner.iconGrid.setVisibility(View.VISIBLE);
		// Each click installs a fresh listener, which replaces the previous one.
		owner.iconGrid.setOnItemClickListener(new IconSelectListener(this));
	}
	
}
