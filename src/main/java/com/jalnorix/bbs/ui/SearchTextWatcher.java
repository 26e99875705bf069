/*
 * Keeps the clear icon of the search screen in step with the search box: visible while there is
 * text, gone when the box is empty.
 */
package com.jalnorix.bbs.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon while the search box holds text.
 */
class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// GONE rather than INVISIBLE, so the icon also gives up its space when the text is
		// cleared.
		activity.clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
