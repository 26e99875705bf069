/*
 * Watches a ViewFlow's adapter for data changes. On each change it re-finds the selected position
 * by matching the current child view against the adapter's items, then has the flow rebuild its
 * views.
 */
package com.valrerel.app.widget;

import android.database.DataSetObserver;
import android.view.View;

class AdapterChangeObserver extends DataSetObserver {

    ViewFlow flowView;

    AdapterChangeObserver(ViewFlow flowView) {
        this.flowView = flowView;
    }

    @Override
    public void onChanged() {
        View childview = flowView.getChildAt(flowView.childIndex);
        if (childview != null) {
            for (int k = 0; k < flowView.adapter.getCount(); k++) {
                // The child view itself is compared with each item; if nothing matches,
                // selectedPosition keeps its old value.
                if (childview.equals(flowView.adapter.getItem(k))) {
                    flowView.selectedPosition = k;
                    break;
                }
            }
        }
        flowView.refreshViews();
    }

    @Override
    public void onInvalidated() {
    }
}
