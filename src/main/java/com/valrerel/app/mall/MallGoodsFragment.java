/*
 * Shows one mall category's items in a grid and opens the order detail screen for a tapped item.
 * The adapter starts with an empty list. setUserVisibleHint gives it the category's items the
 * first time the fragment is reported visible, so the grid stays empty until that happens. A tap
 * sends the item's Id to OrderDetailActivity as the good_id extra.
 */
package com.valrerel.app.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valrerel.app.R;
import com.valrerel.app.adapter.MallItemAdapter;
import com.valrerel.app.json.MallItemAllInfo;
import com.valrerel.app.json.MallItemTypeInfo;

import java.util.ArrayList;

public class MallGoodsFragment extends Fragment implements AdapterView.OnItemClickListener {
	private Context context;
	/**
	 * Set once the items are handed to the adapter and never reset, so later visibility changes do
	 * not reload the grid.
	 */
	private Boolean loaded = false;
	private View rootView;
	private GridView gridView;
	private MallItemAdapter adapter;
	private MallItemTypeInfo info;

	public MallGoodsFragment(Context c, MallItemTypeInfo info) {
		context = c;
		this.info = info;
		// The adapter exists from construction on, so initGridView can attach it before any items
		// arrive.
		adapter = new MallItemAdapter(context, new ArrayList<MallItemAllInfo>());
	}

	private void initGridView() {
		gridView = (GridView) rootView.findViewById(R.id.gridview);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.base_fragment, null);
		initGridView();
		return rootView;
	}

	// Items are handed to the adapter only the first time this is called with true
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser && !loaded) {
			loaded = true;
			adapter.items = info.Items;
			adapter.notifyDataSetChanged();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(context, OrderDetailActivity.class);
		// position indexes info.Items, the same list the adapter was given, so the id belongs to
		// the tapped cell.
		intent.putExtra("good_id", info.Items.get(position).Id);
		context.startActivity(intent);
	}
}
