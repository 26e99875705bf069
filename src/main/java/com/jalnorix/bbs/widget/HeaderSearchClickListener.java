/*
 * On click, starts SearchActivity with an explicit intent built from the header's context, with no
 * extras attached.
 */
package com.jalnorix.bbs.widget;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.ui.SearchActivity;

class HeaderSearchClickListener implements View.OnClickListener {
	final MyHeaderLayout header;
	
	HeaderSearchClickListener(MyHeaderLayout h) {
		header = h;
	}
	
	@Override public void onClick(View v) {
		Intent intent = new Intent(header.context, SearchActivity.class);
        header.context.startActivity(intent);
	}
}
