/*
 * Expandable list of forum zones. Each zone is a group whose header shows its name on a background
 * colour taken from Globals.titleBgColors in rotation. Each group has exactly one child row, and
 * that row holds a GridView that a fresh ForumPlateAdapter fills with all of the zone's forums.
 * Headers and child rows cache their views in ForumSectionViewHolder and ForumPlateViewHolder,
 * stored as view tags.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.BBSZone;

import java.util.ArrayList;
import java.util.List;

public class ForumExpandableAdapter extends BaseExpandableListAdapter {

	private List<BBSZone> groups;
	Context context;
	LayoutInflater inflater;

	public ForumExpandableAdapter(Context context, List<BBSZone> zones) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		setGroups(zones);
	}

	/**
	 * A null list becomes an empty one, so the group count is 0 instead of failing. Callers redraw
	 * the list themselves.
	 */
	public void setGroups(List<BBSZone> groups) {
		this.groups = groups == null ? new ArrayList<BBSZone>() : groups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// With one child per group, the only childPosition asked for is 0, which returns the
		// zone's first forum.
		return groups.get(groupPosition).Forums.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ForumPlateViewHolder holder;
		if (convertView == null) {
			holder = new ForumPlateViewHolder(this);
			convertView = inflater.inflate(R.layout.item_forum_plate, null);
			holder.gridView = (GridView) convertView
					.findViewById(R.id.gv_plate_list);
			convertView.setTag(holder);
		} else {
			holder = (ForumPlateViewHolder) convertView.getTag();

		}

		// A new grid adapter is built on every bind, including for a reused row, so the grid
		// always reflects the zone at this group position.
		ForumPlateAdapter adapter = new ForumPlateAdapter(this, groups.get(groupPosition).Forums);
		holder.gridView.setAdapter(adapter);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each zone has a single child row, and that row's grid shows all of the zone's forums.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ForumSectionViewHolder holder;
		if (convertView == null) {
			holder = new ForumSectionViewHolder(this);
			convertView = inflater.inflate(R.layout.item_forum_plate_title,
					null);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_plate_title);
			holder.plate = (LinearLayout) convertView.findViewById(R.id.ll_plate_title);
			convertView.setTag(holder);
		} else {
			holder = (ForumSectionViewHolder) convertView.getTag();
		}

		holder.title.setText(groups.get(groupPosition).Name);
		// The loop wraps the index into the colour array like a modulo. With 5 colours, group 7
		// becomes 2, so the colours repeat every five zones.
		while (groupPosition >= Globals.titleBgColors.length) {
			groupPosition = groupPosition - Globals.titleBgColors.length;
		}
		holder.plate.setBackgroundResource(Globals.titleBgColors[groupPosition]);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
