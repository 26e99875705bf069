/*
 * Load-more handler for SearchPostView that requests the next page of posts for the current
 * keyword.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.lib.widget.OnLoadMoreListener;
import com.jalnorix.lib.widget.PullToRefreshView;

class PostFooterRefreshListener implements OnLoadMoreListener {
    final SearchPostView owner;

    PostFooterRefreshListener(SearchPostView owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // Pre-increment: the initial request used page 0, so the first load-more asks for page 1;
        // requester exists only after setContent has run.
        owner.requester.loadTopicList(owner.keyword, ++owner.pageIndex, owner.pageSize, new MorePostsCallback(this));
    }

}
