/*
 * ListView adapter over a list of integer icon numbers, each drawn by a ConscribeIconHolder.
 * getView inflates item_conscribe only when no recycled view is given and stores the holder as
 * that view's tag. It then rebinds the holder to the position, and the holder reads the number
 * back from this adapter's items field.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.coc.app.R;

import java.util.ArrayList;
import java.util.List;

public class ConscribeIconAdapter extends BaseAdapter
{
	private Context context = null;

	private int selectedPosition = -1;// 选中的位置

	private LayoutInflater inflater;

	/**
	 * Replaced by the constructor argument, which may be null. getCount then reports 0 and getItem
	 * returns null.
	 */
	List<Integer> items = new ArrayList<Integer>();

	public ConscribeIconAdapter(Context context, List<Integer> items)
	{
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position)
	{
		return items == null ? null : items.get(position);
	}

	/**
	 * The id is the position itself, or 0 when there is no list.
	 */
	public long getItemId(int position)
	{
		return items == null ? 0 : position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ConscribeIconHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_conscribe, null);
			holder = new ConscribeIconHolder(this, context, convertView);
			convertView.setTag(holder);
		} else
		{
			// A recycled view already carries its holder in the tag, so the icon lookup is not
			// repeated.
			holder = (ConscribeIconHolder) convertView.getTag();
		}

		// Rebinding happens for new and recycled views alike, so a reused row never keeps an old
		// icon.
		holder.bindPosition(position);

		return convertView;
	}
}
