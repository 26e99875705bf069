/*
 * Adapts an array of code strings to list rows, with a null array giving an empty list. Each row
 * is inflated from frame_libao_taohao_codes_item and filled by a CunHaoViewHolder bound to its
 * position. LiBaoListItemHolder also calls getView directly, with no recycled view, to build its
 * code rows.
 */
package com.jalnorix.bbs.ui.libao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.bbs.R;

@SuppressLint("NewApi")
public class LiBaoCodesAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater;
	String[] codes;
	private int selectedPosition = -1;

	public LiBaoCodesAdapter(Context context, String[] codes) {
		this.context = context;
		this.codes = codes;
		inflater = LayoutInflater.from(this.context);
	}

	public int getCount() {
		return this.codes == null ? 0 : this.codes.length;
	}

	public Object getItem(int position) {
		return this.codes == null ? null : this.codes[position];
	}

	public long getItemId(int position) {
		return this.codes == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CunHaoViewHolder holder;
		// A new row stores its holder as the view tag so a recycled row can reuse it; bind runs on
		// every call either way.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.frame_libao_taohao_codes_item, null);
			holder = new CunHaoViewHolder(this, context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CunHaoViewHolder) convertView.getTag();
		}
		holder.bind(position);
		return convertView;
	}
}
