/*
 * Item click handler for the article list that marks the tapped row as selected and asks that
 * row's ArticleItemHolder to open its article.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.widget.AdapterView;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {
    final PageArticleListActivity activity;

    ArticleItemClickListener(PageArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Header rows count toward position, so they are subtracted to get the adapter index; with
        // one header, tapping position 3 selects index 2.
        position -= activity.listView.getHeaderViewsCount();
        activity.adapter.setSelectedPosition(position);
        ArticleItemHolder holder = (ArticleItemHolder) view.getTag();
        holder.openArticle();
    }
}
