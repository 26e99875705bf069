package com.jalnorix.bbs.ui.libao;

import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.callback.ResultCallback;

/**
 * Pull-to-refresh result for LingHaoPage: the list is replaced by page 0. A null result keeps the
 * old rows.
 */
class LibaoListLoadCallback implements ResultCallback<LiBaoListJson> {
    final LingHaoPage page;

    LibaoListLoadCallback(LingHaoPage page) {
        this.page = page;
    }

    @Override
    public void onResult(LiBaoListJson data) {
        page.listView.refreshComplete();
        if (data != null && data.List != null) {
            page.items.clear();
            page.items.addAll(data.List);
            page.adapter.setItems(page.items);
            page.adapter.notifyDataSetChanged();
        }
    }
}
