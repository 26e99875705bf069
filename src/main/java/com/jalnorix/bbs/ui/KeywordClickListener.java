/*
 * Per-label click handler: each hot-keyword label carries its own keyword and forwards it to
 * HotKeywordsView's StringCallback on tap.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class KeywordClickListener implements View.OnClickListener {
    final HotKeywordsView owner;
    final String keyword;

    KeywordClickListener(HotKeywordsView owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onString(keyword);
    }

}
