/*
 * Click listener that closes its PageArticleListActivity, whatever view was clicked.
 */
package com.jalnorix.coc.app;

import android.view.View;

class ArticleListFinishListener implements View.OnClickListener {
    final PageArticleListActivity activity;

    ArticleListFinishListener(PageArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
