/*
 * Opens LibaoInfoActivity for the list entry captured at bind time, passing its Id as the LIBAO_ID
 * extra and starting it from the holder's context.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.db.entity.LiBaoListInfo;

class LiBaoItemClickListener implements View.OnClickListener {
	final LiBaoListInfo info;
	final LiBaoListItemHolder holder;
	
	LiBaoItemClickListener(LiBaoListItemHolder holder, LiBaoListInfo info) {
		this.holder = holder;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		holder.context.startActivity(new Intent(holder.context, LibaoInfoActivity.class).putExtra("LIBAO_ID", info.Id));
	}

}
