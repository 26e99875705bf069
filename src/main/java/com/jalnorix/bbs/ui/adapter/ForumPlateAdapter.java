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

/**
 * Shows a forum's plates inside ForumExpandableAdapter and inflates rows with the owner's
 * inflater.
 */
public class ForumPlateAdapter extends BaseAdapter{

	final ForumExpandableAdapter owner;
	List<Forum> forums;

	public ForumPlateAdapter(ForumExpandableAdapter owner,List<Forum> forums) {
		this.owner = owner;
		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		if (forums == null) {
			this.forums = new ArrayList<Forum>();
		} else {
			this.forums = forums;
		}
	}

	/**
	 * Keeps the list by reference without copying it, and does not refresh the view itself.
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
		// The row position also serves as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView2, ViewGroup parent) {
		ForumPlateViewHolder2 viewHolder2;
		if (convertView2 == null) {
			viewHolder2 = new ForumPlateViewHolder2(this);
			convertView2 = owner.inflater.inflate(R.layout.item_forum_plate_seed, null);
			viewHolder2.title = (TextView) convertView2
					.findViewById(R.id.tv_seed_title);
			viewHolder2.icon = (ImageView) convertView2
					.findViewById(R.id.iv_seed_ico);
			viewHolder2.plate = (LinearLayout) convertView2
					.findViewById(R.id.ll_seed_plate);
			convertView2.setTag(viewHolder2);

		} else {
			viewHolder2 = (ForumPlateViewHolder2) convertView2.getTag();
		}

		viewHolder2.title.setText(forums.get(position).Name);
		
		// A new listener is bound on every call, so a recycled row opens the forum at its current
		// position.
		viewHolder2.plate.setOnClickListener(new ForumPlateClickListener(this,position));

		ImageLoaderHelper.displayRounded(viewHolder2.icon,	forums.get(position).Image, R.drawable.loadimage_default);

		return convertView2;
	}
}
