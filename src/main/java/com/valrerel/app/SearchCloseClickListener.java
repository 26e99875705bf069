/*
 * Finishes SearchActivity on click, closing the search screen.
 */
package com.valrerel.app;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {
	final SearchActivity activity;
	SearchCloseClickListener(SearchActivity activity){ this.activity = activity; }
	
	public void onClick(View view) { this.activity.finish(); }
}
