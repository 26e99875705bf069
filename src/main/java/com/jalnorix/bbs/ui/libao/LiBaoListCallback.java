/*
 * Handles list responses for LingHaoPage. A non-empty result is merged into the page's items and
 * pushed to the adapter. An empty first page just shows the list, and an empty later page marks
 * the list as fully loaded. A null response is ignored.
 */
package com.jalnorix.bbs.ui.libao;

import android.view.View;

import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.callback.ResultCallback;

class LiBaoListCallback implements ResultCallback<LiBaoListJson> {
    final LingHaoPage page;

    LiBaoListCallback(LingHaoPage page) {
        this.page = page;
    }

    @Override
    public void onResult(LiBaoListJson data) {
        if (data == null)
            return;
        if (data != null && data.List != null && data.List.size() > 0) {
            // Page 0 (first load or pull-to-refresh) replaces the items, and later pages append.
            // For example, page 2 adds its entries after pages 0 and 1.
            if (page.page <= 0) {
                page.items.clear();
            }
            page.items.addAll(data.List);
            if (page.loadView != null)
                page.loadView.setVisibility(View.GONE);
            page.listView.setVisibility(View.VISIBLE);
            page.listView.finishLoadMore();
            page.adapter.setItems(page.items);
            page.adapter.notifyDataSetChanged();
        } else if (page.page == 0) {
            if (page.loadView != null)
                page.loadView.setVisibility(View.GONE);
            page.listView.setVisibility(View.VISIBLE);
        } else {
            page.listView.showAllLoaded();
        }
    }
}
