/*
 * Serves the goods fragments held in fragments as pager pages. Each page is titled from the
 * TabFragment's typeInfo.Types at the same index.
 */
package com.valrerel.app.mall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

	ArrayList<Fragment> fragments;
	final TabFragment tabFragment;

	public TabPagerAdapter(TabFragment f, FragmentManager fm,
			ArrayList fragmentList) {
		super(fm);
		tabFragment = f;
		this.fragments = fragmentList;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabFragment.typeInfo.Types.get(position).Name;
	}

	/**
	 * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged is
	 * called.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
