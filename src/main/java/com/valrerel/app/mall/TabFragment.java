/*
 * Builds the mall's tab strip and pager, with one MallGoodsFragment per entry in typeInfo.Types.
 * TabPagerAdapter titles each tab from the same Types. When the no-argument constructor is used,
 * context falls back to the host activity and typeInfo to the cached copy read from
 * mall_type_cache.xml.
 */
package com.valrerel.app.mall;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.app.R;
import com.valrerel.app.json.MallTypeJson;
import com.valrerel.app.widget.PagerSlidingTabStrip;
import com.jalnorix.lib.common.FileUtils;

import java.util.ArrayList;

public class TabFragment extends Fragment {

	private View rootView;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	private Context context;
	/**
	 * Read by TabPagerAdapter.getPageTitle, so it must be set before the pager shows titles.
	 */
	MallTypeJson typeInfo;

	/**
	 * The no-argument form that fragments must have. context and typeInfo are then null, and
	 * initTabs falls back.
	 */
	public TabFragment() {
	}

	public TabFragment(Context context, MallTypeJson typeJson) {
		this.context = context;
		typeInfo = typeJson;
	}

	private void initTabs() {
		tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
		viewPager = (ViewPager) rootView.findViewById(R.id.vPagerS);
		pagerAdapter = new TabPagerAdapter(this, getFragmentManager(),
				new ArrayList<Fragment>());

		// The cast requires the host to be a MallMainActivity.
		if (context == null) {
			context = (MallMainActivity) getActivity();
		}
		if (typeInfo == null) {
			typeInfo = FileUtils.readCache(context,
					"mall_type_cache.xml", MallTypeJson.class);
		}
		// For example, three types give three pages, three tab entries and an offscreen limit of
		// three, so every page stays loaded.
		for (int i = 0; i < typeInfo.Types.size(); i++) {
			System.out.println("mJson.Types.size()=" + typeInfo.Types.size());
			MallGoodsFragment fragment = new MallGoodsFragment(context,
					typeInfo.Types.get(i));
			pagerAdapter.fragments.add(fragment);
		}

		tabStrip.setIndicatorColorResource(R.color.strip_text_select);
		tabStrip.setInfoDataNum(pagerAdapter.fragments.size());// 表明有多少个标签
		viewPager.setAdapter(pagerAdapter);// 为Viewpager设定适配器
		viewPager.setCurrentItem(0);
		viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size());
		// The strip is laid out against the full screen width.
		tabStrip.setViewPager(viewPager, context.getResources()
				.getDisplayMetrics().widthPixels);
		tabStrip.setCheckTextTab(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built fresh on each onCreateView, so initTabs runs again and creates new
		// goods fragments.
		rootView = inflater.inflate(R.layout.tab_fragment, null);
		initTabs();
		System.out.println("tab-onCreateView");
		return rootView;
	}

}
