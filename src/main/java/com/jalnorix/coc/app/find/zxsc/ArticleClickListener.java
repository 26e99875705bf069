package com.jalnorix.coc.app.find.zxsc;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.Article;

/**
 * Opens the topic of the article at the position captured when the row was bound.
 */
class ArticleClickListener implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        UrlRouter.openTopic(adapter.context, ((Article)adapter.articles.get(position)).Id);
    }

    final ArticleAdapter adapter;
    final int position;

    ArticleClickListener(ArticleAdapter articleadapter, int i)
    {
        adapter = articleadapter;
        position = i;
    }
}
