/*
 * Adapts a PagedLoader to a list view. The count and items come straight from the loader, so the
 * list shows whatever the loader holds when notifyDataSetChanged runs. Each row's
 * ArticleListItemHolder binds itself by position.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;
import com.valrerel.app.net.PagedLoader;

/**
 * The rows of a channel's article list; the row at selectedIndex is highlighted.
 */
public class ArticleListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    PagedLoader loader;
    Intent openIntent;
    /**
     * -1 means no row is highlighted; setSelectedIndex redraws the list at once.
     */
    int selectedIndex = -1;

    public ArticleListAdapter(Context context, PagedLoader loader) {
        this.context = context;
        this.loader = loader;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no loader, the list is empty and getItem returns null.
        return loader == null ? 0 : loader.getCount();
    }

    @Override
    public Object getItem(int position) {
        return loader == null ? null : loader.getArticle(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same article can get a different id after a reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleListItemHolder holder;
        // A new row is inflated and tagged with its holder only once. A recycled row keeps that
        // holder and is rebound to the new position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.article_list_item, null);
            holder = new ArticleListItemHolder(this, context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ArticleListItemHolder) convertView.getTag();
        }
        holder.bindItem(position);
        return convertView;
    }
}
