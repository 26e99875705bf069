/*
 * A footer click starts another load on the list unless footState is 2 or allLoaded is set.
 */
package com.jalnorix.bbs.widget;

import android.view.View;

class ListFooterClickListener implements View.OnClickListener {
	final MyListView list;
	
	ListFooterClickListener(MyListView l) {
		list = l;
	}
	
	@Override public void onClick(View v) {
		if(list.footState != 2 && !list.allLoaded){
			list.startRefresh();
		}
	}
}
