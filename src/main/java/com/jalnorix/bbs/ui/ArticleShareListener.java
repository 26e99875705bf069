/*
 * Share-button handler that hands ArticleActivity3's shareInfo to ShareHelper.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.lib.share.ShareHelper;

class ArticleShareListener implements View.OnClickListener {
    final ArticleActivity3 activity;

    ArticleShareListener(ArticleActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before the article parses, this shares the entity whose fields ArticleLoadTask has not
        // yet set.
        if (activity.shareInfo != null)
            ShareHelper.share(activity, activity.shareInfo);
    }

}
