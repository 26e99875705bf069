/*
 * Banner slider adapter that reports Integer.MAX_VALUE items, so the slider can keep scrolling in
 * one direction. Each row keeps a BannerSliderHolder in its tag, created when the row is first
 * inflated. Rows are bound through bindSlider with the raw position, and only while the topic list
 * is non-empty. The context, topics and titleView are kept in package fields so the holders can
 * reach them through the adapter.
 */
package com.jalnorix.coc.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalnorix.bbs.db.entity.TopicSlider;

import java.util.ArrayList;
import java.util.List;

public class TopicSliderAdapter extends BaseAdapter {
    Context context;
    DisplayImageOptions imageOptions;
    private LayoutInflater inflater;
    TextView titleView;
    /**
     * The empty list here is replaced straight away by the constructor's setTopics call, which may
     * store null.
     */
    List<TopicSlider> topics = new ArrayList<TopicSlider>();

    public TopicSliderAdapter(Context context, List<TopicSlider> topics, TextView titleView) {
        this.context = context;
        this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
        this.titleView = titleView;
        setTopics(topics);
        // The options cache images on disc, downscale them by whole-number factors, apply EXIF
        // orientation and decode to RGB_565, which uses 2 bytes per pixel instead of 4.
        this.imageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public void setTopics(List<TopicSlider> topics) {
        this.topics = topics;
    }

    public int getCount() {
        // The huge count means positions never map to topics by themselves. getItem just returns
        // the position boxed, so any wrap-around to a real topic is left to bindSlider.
        return Integer.MAX_VALUE;
    }

    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BannerSliderHolder sliderHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.banner_slider_item, null);
            sliderHolder = new BannerSliderHolder(this, this.context, convertView);
            convertView.setTag(sliderHolder);
        } else {
            sliderHolder = (BannerSliderHolder) convertView.getTag();
        }

        // With a null or empty list, the row is returned unbound, so a recycled row still shows
        // its previous content.
        if (this.topics != null && this.topics.size() > 0) {
            sliderHolder.bindSlider(position);
        }

        return convertView;
    }
}
