/*
 * Opens the topic of the article at a fixed position in the adapter's current list, which on this
 * screen is the filtered postList.
 */
package com.jalnorix.coc.app.find.wdzx;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class WdzxItemClickListener implements View.OnClickListener {

    final WdzxAdapter adapter;

    final int position;

    WdzxItemClickListener(WdzxAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UrlRouter.openTopic(adapter.context, adapter.articles.get(position).Id);
    }

}
