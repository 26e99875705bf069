/*
 * Binds a list of Forum entries to rows showing a rounded icon and the name, and each row opens
 * that forum's list screen when tapped. Rows are inflated once and their views cached in a
 * ForumViewHolder kept as the row's tag. context and forums are package-visible because
 * PlateClickListener reads them when a row is tapped.
 */
package com.jalnorix.bbs.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Forum;
import com.jalnorix.lib.common.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class ForumAdapter extends BaseAdapter {

    Context                 context;
    List<Forum>      forums;
    private LayoutInflater  inflater;

    public ForumAdapter(Context context, List<Forum> f) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        setForums(f);
    }

    public void setForums(List<Forum> forums) {
        // Null becomes an empty list; the list is kept by reference and no change notification is
        // sent.
        this.forums = (forums == null) ? new ArrayList<Forum>() : forums;
    }

    @Override
    public int getCount() {
        return forums.size();
    }

    @Override
    public Object getItem(int position) {
        return forums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForumViewHolder holder;
        if (convertView == null) {
            holder = new ForumViewHolder(this);
            convertView = inflater.inflate(R.layout.item_forum_plate_seed, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_seed_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_seed_ico);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_seed_plate);
            convertView.setTag(holder);
        } else
            holder = (ForumViewHolder) convertView.getTag();

        holder.title.setText(forums.get(position).Name);
        // A new listener is made on each bind because a recycled row now stands for a different
        // position. The listener looks the forum up in the list only when tapped.
        holder.layout.setOnClickListener(new PlateClickListener(this, position));
        ImageLoaderHelper.displayRounded(holder.icon, forums.get(position).Image, R.drawable.loadimage_default);
        return convertView;
    }
}
