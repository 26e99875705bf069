/*
 * Click listener for a pending order's cancel button that forwards the holder and position it was
 * created with to OrderAdapter.requestCancel.
 */
package com.valrerel.app.adapter;

import android.view.View;

class OrderCancelListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderItemHolder holder;
    final int position;

    OrderCancelListener(OrderAdapter adapter, OrderItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.requestCancel(holder, position);
    }
}
