/*
 * Opens the font menu for the article held by its ArticleActivity, reading that article at click
 * time.
 */
package com.valrerel.app;

import android.view.View;

class ArticleActionListener implements View.OnClickListener {
    final ArticleActivity activity;

    ArticleActionListener(final ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.showFontMenu(activity.article);
    }
}
