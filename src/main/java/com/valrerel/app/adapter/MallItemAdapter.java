/*
 * Adapter for mall items. Each row shows an item's ListImage through the shared ImageLoader, plus
 * its price and title, each cut to 10 characters. Rows are recycled with a MallItemHolder kept in
 * the view tag.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.R;
import com.valrerel.app.json.MallItemAllInfo;

import java.util.List;

public class MallItemAdapter extends BaseAdapter {
    /**
     * Shows default_icon while loading and on failure, and caches images in memory and on disk.
     */
    private DisplayImageOptions options;
    private LayoutInflater inflater;
    private Context context;
    public List<MallItemAllInfo> items;

    public MallItemAdapter(Context context, List<MallItemAllInfo> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_icon)
                .showImageOnFail(R.drawable.default_icon)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .build();
    }

    /**
     * Unlike getCount, this has no null check, so items must be non-null when it is called.
     */
    public MallItemAllInfo getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MallItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.base_fragment_item, null);
            holder = new MallItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MallItemHolder) convertView.getTag();
        }
        // The image is requested on every bind, so a recycled row's ImageView is pointed at the
        // new URL.
        ImageLoader.getInstance().displayImage(items.get(position).ListImage, holder.imageView, options);
        // Texts over 10 characters keep the first 10 and gain "...", e.g. a 12-character price
        // shows 10 characters and then the dots. Text of exactly 10 characters is shown unchanged.
        if(items.get(position).Price.length()>10){
            holder.priceView.setText(items.get(position).Price.subSequence(0, 10)+"...");
        }else{
            holder.priceView.setText(items.get(position).Price);
        }
        if(items.get(position).Title.length()>10){
            holder.titleView.setText(items.get(position).Title.subSequence(0, 10)+"...");
        }else{
            holder.titleView.setText(items.get(position).Title);
        }
        return convertView;
    }
}
