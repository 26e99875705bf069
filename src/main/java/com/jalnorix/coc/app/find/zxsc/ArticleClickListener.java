/*
 * Opens the topic of the article at a fixed grid position when its cell is tapped, reading the
 * adapter's current list at click time.
 */
package com.jalnorix.coc.app.find.zxsc;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class ArticleClickListener implements android.view.View.OnClickListener
{

    public void onClick(View view)
    {
        UrlRouter.openTopic(adapter.context, adapter.articles.get(position).Id);
    }

    final ArticleAdapter adapter;
    final int position;

    ArticleClickListener(ArticleAdapter articleadapter, int i)
    {
        adapter = articleadapter;
        position = i;
    }
}
