/*
 * Removes the image at the position captured when the row was bound, decrements Globals.pageSize,
 * restores the add button if there is now room, and redraws the grid.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;

import com.jalnorix.bbs.common.Globals;

class PublishImageRemoveListener implements View.OnClickListener {

	final PublishImageAdapter owner;
	final int position;
	
	PublishImageRemoveListener(PublishImageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		owner.images.remove(position);
		Globals.pageSize--;
		owner.addAddButtonIfNeeded();
		owner.notifyDataSetChanged();
	}
	
}
