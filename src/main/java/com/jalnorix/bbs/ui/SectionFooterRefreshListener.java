/*
 * Load-more handler for SearchSectionView. It shows the loading dialog and requests the following
 * page of sections. It keeps the pull view so SectionMoreCallback can end its footer state.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.widget.OnLoadMoreListener;
import com.jalnorix.lib.widget.PullToRefreshView;

class SectionFooterRefreshListener implements OnLoadMoreListener {
    final SearchSectionView owner;
    final PullToRefreshView refreshView;

    SectionFooterRefreshListener(SearchSectionView owner, PullToRefreshView refreshView) {
        this.owner = owner;
        this.refreshView = refreshView;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        LoadingDialogManager.show(owner.context);
        // Pre-incremented, so the first load-more after page 0 asks for page 1; the index is not
        // reset if that page comes back empty.
        owner.requester.loadForum(owner.keyword, ++owner.pageIndex, owner.pageSize, new SectionMoreCallback(this));
    }

}
