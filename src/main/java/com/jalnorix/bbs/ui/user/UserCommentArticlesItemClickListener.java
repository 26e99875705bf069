/*
 * Opens the article at the tapped row of the commented-articles list through the adapter, passing
 * the list position unchanged.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.widget.AdapterView;

class UserCommentArticlesItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final UserCommentArticlesActivity activity;

    UserCommentArticlesItemClickListener(UserCommentArticlesActivity userCommentArticlesActivity) {
        this.activity = userCommentArticlesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.openArticle(position);
    }
}
