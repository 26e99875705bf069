package com.jalnorix.coc.app.find.wdzx;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class WdzxRefreshListener implements OnRefreshListener2<GridView> {

    final WdzxHomeActivity activity;

    WdzxRefreshListener(WdzxHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Resetting to 0 makes the callback replace articles and clear postList.
        activity.page = 0;

        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull-up asks for the next page; the callback steps back when it comes back empty.
        activity.page++;
        activity.loadData();
    }

}
