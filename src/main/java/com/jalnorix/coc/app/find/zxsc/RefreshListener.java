package com.jalnorix.coc.app.find.zxsc;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Refresh listener for the favorites grid, holding the activity whose paging it resets.
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView>
{

    public void onPullDownToRefresh(PullToRefreshBase<GridView> pulltorefresh)
    {
        // Resets paging to the first page before fetching favorites again.
        activity.pageIndex = 0;
        activity.favoriteStore.getArticles();
    }

    public void onPullUpToRefresh(PullToRefreshBase<GridView> pulltorefresh)
    {
    }

    final ZxscHomeActivity activity;

    RefreshListener(ZxscHomeActivity zxschomeactivity)
    {
        activity = zxschomeactivity;
    }
}
