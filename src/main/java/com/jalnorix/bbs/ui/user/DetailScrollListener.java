/*
 * Scroll listener for the private-message list. Any change of scroll state, whether to touch
 * scrolling, fling or idle, hides the keyboard from the message input. Individual onScroll ticks
 * are ignored.
 */
package com.jalnorix.bbs.ui.user;

import android.widget.AbsListView;

import com.jalnorix.bbs.common.UrlRouter;

class DetailScrollListener implements AbsListView.OnScrollListener {
    final MsgPrivateDetailActivity activity;

    DetailScrollListener(MsgPrivateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        UrlRouter.hideKeyboard(activity.context, activity.inputEditText);
    }
}
