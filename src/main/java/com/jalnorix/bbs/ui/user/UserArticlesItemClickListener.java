/*
 * Forwards a tapped row's position to the articles adapter, which opens that article. The position
 * is passed unchanged.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.widget.AdapterView;

class UserArticlesItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final UserArticlesActivity activity;

    UserArticlesItemClickListener(UserArticlesActivity userArticlesActivity) {
        this.activity = userArticlesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.openArticle(position);
    }
}
