/*
 * Merges one page of the gift-code list into LiBaoPage's shared libaoList and adapter, then
 * switches between the loader, the list and the empty layout to match the result.
 */
package com.jalnorix.bbs.ui.libao;

import android.view.View;

import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.callback.ResultCallback;

/**
 * Handles the first load and load-more for LiBaoPage. An empty first page shows the empty layout;
 * a null result shows the failure text in the loader.
 */
class GiftListCallback implements ResultCallback<LiBaoListJson> {
    final LiBaoPage page;

    GiftListCallback(LiBaoPage page) {
        this.page = page;
    }

    @Override
    public void onResult(LiBaoListJson data) {
        if (data == null) {
            // The loader view stays visible with its spinner hidden, so the failure text shows in
            // place of the list.
            page.loadProgressView.setVisibility(View.GONE);
            page.loadMsgView.setText("获取数据失败");
            return;
        }
        page.loadView.setVisibility(View.GONE);
        if (data.List != null && data.List.size() > 0) {
            // A page of zero or below is a first load, so old rows are cleared before appending;
            // later pages append to them.
            if (page.page <= 0) {
                page.libaoList.clear();
            }
            page.libaoList.addAll(data.List);
            page.emptyLayout.setVisibility(View.GONE);
            page.listView.setVisibility(View.VISIBLE);
            page.listView.finishLoadMore();
            page.adapter.setItems(page.libaoList);
            page.adapter.notifyDataSetChanged();
        } else if (page.page == 0) {
            page.listView.setVisibility(View.GONE);
            page.emptyLayout.showMessage(0, "暂无存号");
            page.emptyLayout.setOnClickListener(page.emptyClickListener);
        } else {
            page.listView.showAllLoaded();
        }
    }
}
