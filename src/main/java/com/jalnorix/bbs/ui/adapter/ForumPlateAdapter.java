/*
 * Shows forums as rows with a name and a rounded icon, inflating each row through the owning
 * ForumExpandableAdapter's inflater. Each row's plate area gets a ForumPlateClickListener that
 * holds the row position. That listener opens the forum list using the owner's context. Rows reuse
 * a ForumPlateItemHolder kept in the row's tag.
 */
package com.jalnorix.bbs.ui.adapter;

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

public class ForumPlateAdapter extends BaseAdapter{

	final ForumExpandableAdapter owner;
	List<Forum> forums;

	public ForumPlateAdapter(ForumExpandableAdapter owner,List<Forum> forums) {
		this.owner = owner;
		// A null list becomes an empty one here; setForums stores its argument as is, with no such
		// substitution.
		if (forums == null) {
			this.forums = new ArrayList<Forum>();
		} else {
			this.forums = forums;
		}
	}

	/**
	 * Stores the caller's list itself. Listeners look up adapter.forums when tapped, so replacing
	 * the list changes which forum a tap opens.
	 */
	public void setForums(List<Forum> forums) {
		this.forums = forums;
	}

	@Override
	public int getCount() {
		return this.forums.size();
	}

	@Override
	public Object getItem(int position) {
		return this.forums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ForumPlateItemHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ForumPlateItemHolder(this);
			convertView = owner.inflater.inflate(R.layout.item_forum_plate_seed, null);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.tv_seed_title);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.iv_seed_ico);
			viewHolder.plate = (LinearLayout) convertView
					.findViewById(R.id.ll_seed_plate);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ForumPlateItemHolder) convertView.getTag();
		}

		viewHolder.title.setText(forums.get(position).Name);
		
		// A new listener on every bind keeps the position right when a row is recycled for another
		// forum.
		viewHolder.plate.setOnClickListener(new ForumPlateClickListener(this,position));

		ImageLoaderHelper.displayRounded(viewHolder.icon,	forums.get(position).Image, R.drawable.loadimage_default);

		return convertView;
	}
}
