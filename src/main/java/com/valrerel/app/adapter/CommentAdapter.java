/*
 * ListView adapter over a CommentList. Counts and items come from the list, and a null list counts
 * as empty. Each row reuses an inflated article_comment_item view whose CommentItemHolder, kept in
 * the view's tag, is rebound to the position.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;
import com.valrerel.app.net.CommentList;

public class CommentAdapter extends BaseAdapter {
    private Context context = null;
    CommentList data;
    private LayoutInflater inflater;

    public CommentAdapter(Context context, CommentList data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.data == null ? null : this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable across data changes.
        return this.data == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItemHolder holder;

        // The holder is built once per inflated view; recycled views get it back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.article_comment_item, null);
            holder = new CommentItemHolder(this, this.context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentItemHolder) convertView.getTag();
        }

        holder.bind(position);
        return convertView;
    }
}
