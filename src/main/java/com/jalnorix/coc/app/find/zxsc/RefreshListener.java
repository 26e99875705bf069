package com.jalnorix.coc.app.find.zxsc;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.p;

/**
 * Refresh listener for the favorites grid, holding the activity whose paging it resets.
 */
class RefreshListener implements p<GridView>
{

    public void a(com.handmark.pulltorefresh.library.g<GridView> pulltorefresh)
    {
        // Resets paging to the first page before fetching favorites again.
        activity.pageIndex = 0;
        activity.favoriteStore.getArticles();
    }

    public void b(com.handmark.pulltorefresh.library.g<GridView> pulltorefresh)
    {
    }

    final ZxscHomeActivity activity;

    RefreshListener(ZxscHomeActivity zxschomeactivity)
    {
        activity = zxschomeactivity;
    }
}
