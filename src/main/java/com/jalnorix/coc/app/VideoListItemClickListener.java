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
        // Header rows are subtracted first. The row's tag must hold an ArticleItemHolder2.
        position -= activity.listView.getHeaderViewsCount();
        activity.adapter.setSelectedPosition(position);
        ArticleItemHolder2 holder = (ArticleItemHolder2) view.getTag();
        holder.openArticle();
    }
}
