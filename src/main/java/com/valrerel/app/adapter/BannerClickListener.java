/*
 * Opens its fixed TopicSlider through LinkRouter.openSlider, using the banner adapter's context
 * reached through the holder and passing false as the last argument.
 */
package com.valrerel.app.adapter;

import android.view.View;

import com.valrerel.app.navigation.LinkRouter;
import com.jalnorix.bbs.db.entity.TopicSlider;

class BannerClickListener implements View.OnClickListener {
    final BannerItemHolder holder;
    final TopicSlider slider;

    BannerClickListener(final BannerItemHolder holder, final TopicSlider slider) {
        this.holder = holder;
        this.slider = slider;
    }

    @Override
    public void onClick(final View v) {
        LinkRouter.openSlider(holder.outer.context, slider,false);
    }
}
