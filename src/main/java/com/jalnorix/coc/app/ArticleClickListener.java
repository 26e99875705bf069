/*
 * Click handler on the home screen that reads an ArticleInfo from the clicked view's tag and opens
 * its url in DemoArticleActivity, with isShowLikeFavorite set to false.
 */
package com.jalnorix.coc.app;

import android.content.Intent;
import android.view.View;

import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.navigation.StringUtils;

class ArticleClickListener implements View.OnClickListener {
    final PageHomeActivity activity;

    ArticleClickListener(PageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ArticleInfo();
        ArticleInfo articlet = (ArticleInfo) view.getTag();
        // A view with no tag, or an article with an empty url, does nothing.
        if (articlet != null) {
            String url = articlet.url;
            if (!StringUtils.isEmpty(url)) {
                Intent intent1 = new Intent(activity.activity, DemoArticleActivity.class);
                intent1.putExtra("url", url);
                intent1.putExtra("isShowLikeFavorite", false);
                activity.startActivity(intent1);
            }
        }
    }
}
