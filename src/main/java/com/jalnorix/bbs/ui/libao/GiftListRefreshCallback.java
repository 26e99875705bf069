package com.jalnorix.bbs.ui.libao;

import com.jalnorix.bbs.db.entity.LiBaoListJson;
import com.jalnorix.bbs.http.callback.ResultCallback;

/**
 * Pull-to-refresh result for LiBaoPage: the list is replaced by page 0. A null result keeps the
 * old rows.
 */
class GiftListRefreshCallback implements ResultCallback<LiBaoListJson> {
    final LiBaoPage page;

    GiftListRefreshCallback(LiBaoPage page) {
        this.page = page;
    }

    @Override
    public void onResult(LiBaoListJson data) {
        page.listView.refreshComplete();
        if (data != null && data.List != null) {
            page.libaoList.clear();
            page.libaoList.addAll(data.List);
            page.adapter.setItems(page.libaoList);
            page.adapter.notifyDataSetChanged();
        }
    }
}
