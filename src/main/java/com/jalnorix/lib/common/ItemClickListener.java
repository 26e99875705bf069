/*
 * Adapts the app's DialogClickListener to Android's DialogInterface.OnClickListener by forwarding
 * the dialog and the clicked item index unchanged.
 */
package com.jalnorix.lib.common;

import android.content.DialogInterface;

import com.jalnorix.bbs.http.callback.DialogClickListener;

final class ItemClickListener implements DialogInterface.OnClickListener {
    final DialogClickListener listener;

    ItemClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.onClick(dialog, which);
    }
}
