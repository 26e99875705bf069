package com.valrerel.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

/**
 * A click opens the share editor for the current article.
 */
class ArticleShareListener implements View.OnClickListener {
    final ArticleActivity activity;

    ArticleShareListener(final ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.shareArticle(activity.article);
    }
}
