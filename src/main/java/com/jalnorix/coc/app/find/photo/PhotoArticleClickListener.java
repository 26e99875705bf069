/*
 * Opens the topic of the article at a fixed grid position, reading the adapter's list at click
 * time so the id comes from whatever list the adapter holds then.
 */
package com.jalnorix.coc.app.find.photo;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class PhotoArticleClickListener implements View.OnClickListener {

    final PhotoAdapter adapter;

    final int position;

    PhotoArticleClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UrlRouter.openTopic(adapter.context, adapter.articles.get(position).Id);
    }

}
