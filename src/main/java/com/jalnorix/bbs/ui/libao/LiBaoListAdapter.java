/*
 * Backs the gift list by keeping the LiBaoListInfo list, the display mode and shared image
 * options. Each row's LiBaoListItemHolder reads all three when it is bound. Rows are recycled
 * through the view tag, and a null list shows as empty.
 */
package com.jalnorix.bbs.ui.libao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.LiBaoListInfo;

import java.util.ArrayList;
import java.util.List;

public class LiBaoListAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater;
	private int selectedPosition = -1;

	List<LiBaoListInfo> items = new ArrayList<LiBaoListInfo>();
	/**
	 * LiBaoListItemHolder also handles mode 4, which lists each entry's saved codes.
	 */
	int mode;// 0: by status, 1: claim, 2: taohao, 3: reservation

	DisplayImageOptions imageOptions;

	public LiBaoListAdapter(Context context, List<LiBaoListInfo> items, int mode) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
		this.mode = mode;
		// Icons are cached in memory and on disk and follow EXIF orientation; every row passes
		// these options to ImageLoader.
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
	}
	
	/**
	 * Only the reference is replaced; the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setItems(List<LiBaoListInfo> items){
		this.items = items;
	}

	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	public Object getItem(int position) {
		return this.items == null ? null : this.items.get(position);
	}

	public long getItemId(int position) {
		return this.items == null ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiBaoListItemHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.frame_libao_list_item, null);
			holder = new LiBaoListItemHolder(this, context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (LiBaoListItemHolder) convertView.getTag();
		}
		holder.bind(position);
		return convertView;
	}
}
