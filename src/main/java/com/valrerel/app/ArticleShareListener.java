package com.valrerel.app;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;

/**
 * A click passes the view's context and the current article to LinkRouter.showFontSizeDialog.
 */
class ArticleShareListener implements View.OnClickListener {
    final ArticleActivity activity;

    ArticleShareListener(final ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        LinkRouter.showFontSizeDialog(v.getContext(), activity.article);
    }
}
