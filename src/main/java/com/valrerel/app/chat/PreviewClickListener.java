/*
 * Opens a zoom dialog on the plain CdnFileSrc of the row's image message, without the suffix the
 * thumbnail uses; ignored while the holder has no message.
 */
package com.valrerel.app.chat;

import android.view.View;

import com.valrerel.app.widget.ImageZoomDialog;

class PreviewClickListener implements View.OnClickListener {
    final MessageItemHolder holder;

    PreviewClickListener(MessageItemHolder itemHolder) {
        holder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.message != null)
            new ImageZoomDialog(holder.adapter.context, holder.message.CdnFileSrc).show();
    }
}
