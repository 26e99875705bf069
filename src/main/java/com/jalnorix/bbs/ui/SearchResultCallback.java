/*
 * Receives a keyword string, stores it on SearchActivity, then starts the search.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.http.callback.StringCallback;

class SearchResultCallback implements StringCallback {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onString(String keyword) {
        activity.setKeyword(keyword);
        activity.doSearch();
    }

}
