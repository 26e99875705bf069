/*
 * Opens the user profile screen for the author whose id ArticleAdapter stored as the tapped view's
 * tag. The tag's text must parse as an int, or parseInt throws.
 */
package com.jalnorix.bbs.ui.user.adapter;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class UserClickListener implements View.OnClickListener {
    final ArticleAdapter adapter;

    UserClickListener(ArticleAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        int userId = Integer.parseInt(v.getTag().toString());
        UrlRouter.startUserInfoActivity(adapter.context, userId);
    }

}
