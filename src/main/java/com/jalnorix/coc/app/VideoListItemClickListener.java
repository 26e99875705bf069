/*
 * Item click handler for the video list that marks the tapped row as selected in the adapter and
 * has that row's holder open its article.
 */
package com.jalnorix.coc.app;

import android.view.View;
import android.widget.AdapterView;

class VideoListItemClickListener implements AdapterView.OnItemClickListener{
    final PageVideoListActivity activity;

    VideoListItemClickListener(PageVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are subtracted first. The row's tag must hold a VideoArticleItemHolder.
        position -= activity.listView.getHeaderViewsCount();
        activity.adapter.setSelectedPosition(position);
        VideoArticleItemHolder holder = (VideoArticleItemHolder) view.getTag();
        // openArticle uses the index saved when the row was bound, not the adjusted position
        // computed here.
        holder.openArticle();
    }
}
