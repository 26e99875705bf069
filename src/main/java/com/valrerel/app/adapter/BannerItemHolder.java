/*
 * Holder for one banner page: bind maps an unbounded pager position onto the adapter's items,
 * loads that item's image and attaches a click listener for it.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valrerel.app.R;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.lib.common.StringUtils;

public class BannerItemHolder {
    private int index;
    private Context context;
    private View itemView;
    final TopicBannerAdapter outer;
    private ImageView imageView;

    @SuppressWarnings("deprecation")
    public BannerItemHolder(TopicBannerAdapter outer, Context context, View itemView) {
        this.outer = outer;
        this.context = context;
        this.itemView = itemView;
        this.imageView = (ImageView) itemView.findViewById(R.id.viewflow_image);
    }

    @SuppressWarnings("deprecation")
    public void bind(int position) {
        // Wraps the position, e.g. position 7 with 3 items gives index 1. An empty list would
        // divide by zero, which TopicBannerAdapter.getView avoids by not calling bind.
        index = position % outer.items.size();
        final TopicSlider item = outer.items.get(index);

        if (!StringUtils.isEmpty(item.Slider)) {
            outer.imageLoader.displayImage(item.Slider, imageView, outer.displayOptions);
        } else {
            outer.imageLoader.displayImage("drawable://" + R.drawable.banner_default, imageView);
        }
        // A new listener is made on each bind, so a recycled view opens the item it now shows.
        itemView.setOnClickListener(new BannerClickListener(this, item));
    }
}
