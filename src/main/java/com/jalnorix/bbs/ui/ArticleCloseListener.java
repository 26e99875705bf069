/*
 * Back-button handler for ArticleActivity3 that simply finishes the activity.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class ArticleCloseListener implements View.OnClickListener {
    final ArticleActivity3 activity;

    ArticleCloseListener(ArticleActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
