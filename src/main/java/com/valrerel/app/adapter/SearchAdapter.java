/*
 * Adapter for search results backed by a ChannelPostLoader. Size and items come from the loader,
 * and a null loader counts as empty. Each search_item row keeps an ArticleItemHolder in its tag,
 * and bindArticle rebinds it to the position.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;
import com.valrerel.app.net.ChannelPostLoader;

public class SearchAdapter extends BaseAdapter {
    Intent intent;
    private Context context = null;
    ChannelPostLoader loader;
    private LayoutInflater inflater;
    public SearchAdapter(Context context, ChannelPostLoader loader) {
        this.context = context;
        this.loader = loader;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.loader == null ? 0 : this.loader.size();
    }

    @Override
    public Object getItem(int position) {
        return this.loader == null ? null : this.loader.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, or 0 when there is no loader.
        return this.loader == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleItemHolder holder;

        // A holder is created only for a newly inflated row; recycled rows reuse the one in their
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_item, null);
            holder = new ArticleItemHolder(this, this.context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ArticleItemHolder) convertView.getTag();
        }

        holder.bindArticle(position);
        return convertView;
    }
}
