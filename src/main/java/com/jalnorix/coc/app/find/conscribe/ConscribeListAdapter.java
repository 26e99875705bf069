/*
 * Supplies tribe rows to a list view from a list of ConscribeDetails and treats a null list as
 * empty. getView inflates a row once, attaches a ConscribeViewHolder to it as its tag, and rebinds
 * that holder when the row is reused. The holder reads the adapter's list field directly, so a
 * list replaced through setConscribes is used from the next getView.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.entity.ConscribeJson.ConscribeDetails;

import java.util.ArrayList;
import java.util.List;

public class ConscribeListAdapter extends BaseAdapter {

	private Context context = null;
	private int selectedPosition = -1;
	List<ConscribeDetails> conscribes = new ArrayList<ConscribeDetails>();
	private LayoutInflater inflater;

	public ConscribeListAdapter(Context context,
			List<ConscribeDetails> conscribes) {
		this.context = context;
		this.conscribes = conscribes;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 设置部落列表
	 */
	public void setConscribes(List<ConscribeDetails> _conscribes) {
		// Does not notify the view itself; SearchResultCallback follows this call with
		// notifyDataSetChanged.
		this.conscribes = _conscribes;
	}

	@Override
	public int getCount() {
		return conscribes == null ? 0 : conscribes.size();
	}

	@Override
	public Object getItem(int position) {
		return conscribes == null ? null : conscribes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return conscribes == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConscribeViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.conscribe_item_layout,
					null);
			viewHolder = new ConscribeViewHolder(this, context, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ConscribeViewHolder) convertView.getTag();
		}
		viewHolder.bind(position);
		return convertView;
	}
}
