package com.valrerel.app.adapter;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.LingTaoResultJson;
import com.jalnorix.bbs.http.callback.ResultCallback;

class OrderCancelCallback implements ResultCallback<LingTaoResultJson> {
    final OrderAdapter adapter;
    final OrderItemHolder holder;
    final int position;

    OrderCancelCallback(final OrderAdapter adapter, final OrderItemHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResult(final LingTaoResultJson response) {
        // Code 0 marks the row cancelled; any non-null response toasts its Reason; a null response
        // leaves the row unchanged.
        if (response != null) {
            if (response.Code == 0) adapter.markCancelled(holder, position);
            UrlRouter.showToast(adapter.context, response.Reason);
        }
    }
}
