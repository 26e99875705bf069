/*
 * Supplies collect-list rows from a StorageRequestQueue to a list view and recycles row views,
 * keeping a CollectItemHolder in each view's tag. A null queue gives an empty list, and
 * selectedPosition marks the row drawn highlighted.
 */
package com.jalnorix.coc.app.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.net.StorageRequestQueue;
import com.jalnorix.coc.app.R;

public class CollectAdapter extends BaseAdapter {
	/**
	 * All holders of this adapter share this intent, created on the first article open; later
	 * opens reuse it and overwrite its extras.
	 */
	Intent launchIntent;

	private Context context = null;
	private LayoutInflater inflater;

	/**
	 * Adapter position of the highlighted row; -1 highlights none.
	 */
	int selectedPosition = -1;
	StorageRequestQueue collectList;

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public CollectAdapter(Context context, StorageRequestQueue collectList) {
		this.context = context;
		this.collectList = collectList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return collectList == null ? 0 : collectList.getCount();
	}

	@Override
	public Object getItem(int position) {
		return collectList == null ? null : collectList.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return collectList == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectItemHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_news, null);

			holder = new CollectItemHolder(this, context, convertView);

			convertView.setTag(holder);
		} else {
			holder = (CollectItemHolder) convertView.getTag();
		}

		holder.bind(position);

		return convertView;
	}

}
