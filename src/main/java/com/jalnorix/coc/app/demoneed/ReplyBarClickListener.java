/*
 * Click listener set on each reply's action bar; its onClick does nothing.
 */
package com.jalnorix.coc.app.demoneed;

import android.view.View;

class ReplyBarClickListener implements View.OnClickListener {
    final ReplyViewHolder holder;

    ReplyBarClickListener(ReplyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
