/*
 * Reads the search field, trimmed, into the activity's keyword; a non-empty keyword hides the soft
 * keyboard and starts the search.
 */
package com.valrerel.app;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valrerel.app.navigation.StringUtils;

class SearchSubmitClickListener implements View.OnClickListener {
	final SearchActivity activity;
	SearchSubmitClickListener(SearchActivity activity){ this.activity = activity; }

	public void onClick(View view) {
		this.activity.keyword = this.activity.searchEditor.getText().toString().trim();
		// Input of only whitespace trims to empty and is ignored, though keyword is still
		// overwritten.
		if (!StringUtils.isEmpty(this.activity.keyword)) {
			InputMethodManager imm = (InputMethodManager)this.activity.getSystemService("input_method");
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			this.activity.startSearch(this.activity.keyword);
		}
	}
}
