/*
 * Broadcast receiver that refreshes the article list's adapter. An intent with a position extra
 * selects that row, and one without the extra redraws the whole list.
 */
package com.jalnorix.coc.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ArticleUpdateReceiver extends BroadcastReceiver {
    final PageArticleListActivity activity;

    public ArticleUpdateReceiver(PageArticleListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the default when the extra is absent, and it means a plain redraw; nothing happens
        // before the adapter exists.
        int position = intent.getIntExtra("position", -1);
        if (activity.adapter != null) {
            if (position == -1) {
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.adapter.setSelectedPosition(position);
            }
        }
    }
}
