/*
 * Handles both pull gestures on the favorites grid: pulling down re-reads favorites from the store
 * and hands the same list to the activity and the adapter, while pulling up loads nothing.
 */
package com.jalnorix.coc.app.find.zxsc;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView>
{

    public void onPullDownToRefresh(PullToRefreshBase<GridView> pulltorefresh)
    {
        activity.pageIndex = 0;
        activity.articles = activity.favoriteStore.getArticles();
        activity.adapter.setArticles(activity.articles);
        activity.adapter.notifyDataSetChanged();
        // Each handler must end with onRefreshComplete, or the pull indicator stays shown.
        pulltorefresh.onRefreshComplete();
    }

    public void onPullUpToRefresh(PullToRefreshBase<GridView> pulltorefresh)
    {
        pulltorefresh.onRefreshComplete();
    }

    final ZxscHomeActivity activity;

    RefreshListener(ZxscHomeActivity zxschomeactivity)
    {
        activity = zxschomeactivity;
    }
}
