/*
 * Receives hot search keywords for HotKeywordsView. It toasts a network error on null and
 * otherwise appends one coloured keyword view per string, in order.
 */
package com.jalnorix.bbs.ui;

import android.widget.Toast;

import com.jalnorix.bbs.http.callback.ResultCallback;

class HotKeywordsCallback implements ResultCallback<Object> {
    final HotKeywordsView owner;

    HotKeywordsCallback(HotKeywordsView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object res) {
        if (res == null) {
            Toast.makeText(owner.context, "获取热门搜索出错,请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            // Assumes a non-null result is a String[]; keywordsView must exist, so createView has
            // to have run.
            for (String text : (String[]) res) {
                owner.keywordsView.addView(owner.createKeywordView(text));
            }
        }
    }

}
