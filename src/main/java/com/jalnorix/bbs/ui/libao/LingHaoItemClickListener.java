/*
 * Opens a gift's detail screen via the LiBaoListItemHolder stored as the tapped row's tag; the
 * position is not used.
 */
package com.jalnorix.bbs.ui.libao;

import android.view.View;
import android.widget.AdapterView;

class LingHaoItemClickListener implements AdapterView.OnItemClickListener {
    final LingHaoPage page;

    LingHaoItemClickListener(LingHaoPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
        LiBaoListItemHolder holder = (LiBaoListItemHolder) view.getTag();
        holder.openDetail();
    }
}
