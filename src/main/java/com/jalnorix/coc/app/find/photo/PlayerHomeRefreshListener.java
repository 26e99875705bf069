/*
 * Maps the grid's two pull gestures onto forum page loads, both handled by the activity's shared
 * ForumListCallback.
 */
package com.jalnorix.coc.app.find.photo;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PlayerHomeRefreshListener implements OnRefreshListener2<GridView> {

    final PlayerHomeActivity activity;

    PlayerHomeRefreshListener(PlayerHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull-down resets to page 0 so the callback replaces the list instead of appending to it.
        activity.page = 0;

        activity.forumApi.load(activity.page, activity.listCallback);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Pull-up requests the current page unchanged; the callback advances page only when that
        // page brings items.
        activity.forumApi.load(activity.page, activity.listCallback);
    }

}
