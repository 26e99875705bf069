/*
 * Responds to a tap on a cell's like area by showing a fixed toast through the adapter's context;
 * nothing is sent or stored.
 */
package com.jalnorix.coc.app.find.photo;

import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;

class PhotoLikeListener implements View.OnClickListener {

    final PhotoAdapter adapter;

    PhotoLikeListener(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        UrlRouter.showToast(adapter.context, "点赞");
    }

}
