/*
 * Endless banner adapter. It reports Integer.MAX_VALUE pages and wraps each position onto the
 * TopicSlider list by modulo, so the flow can keep scrolling in one direction. getView binds a
 * BannerItemHolder kept in the view tag, and onSwitched shows the current slider's Title in the
 * title view passed in.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.R;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.lib.widget.ViewFlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicBannerAdapter extends ViewFlowAdapter {
    private TextView titleView;
    Context context;
    /**
     * setItems replaces this list. A null list is allowed: pages are left unbound and the title
     * stays unchanged.
     */
    List<TopicSlider> items = new ArrayList<TopicSlider>();
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    private LayoutInflater inflater;

    public TopicBannerAdapter(Context context, List<TopicSlider> items, TextView tvTtitle) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.titleView = tvTtitle;
        imageLoader = ImageLoader.getInstance();
        setItems(items);
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    public void setItems(List<TopicSlider> items) {
        this.items = items;
    }

    @Override
    public void onSwitched(int position) {
        if (items == null || items.size() <= 0) {
            return;
        }
        // For example, 4 sliders and position 10 give slider 2.
        int realPosition = position % items.size();
        TopicSlider topicInfo = items.get(realPosition);
        titleView.setText(topicInfo.Title);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // Items are not looked up here; the position itself is returned.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BannerItemHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.viewflow_imageitem, null);
            holder = new BannerItemHolder(this, context, view);
            view.setTag(holder);
        } else {
            holder = (BannerItemHolder) view.getTag();
        }

        // With no items, the inflated view is returned without binding, which keeps
        // BannerItemHolder.bind from taking a modulo by zero.
        if (items != null && items.size() > 0) {
            holder.bind(position);
        }

        return view;
    }
}
