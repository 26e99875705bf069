/*
 * A tab bar of up to five titled tabs over a ViewPager of TabContent pages, with a background
 * strip that slides under the selected tab. Titles come from XML attributes read in the
 * constructor, from the setters or from addPageWithTitle, and refreshTitles shows them in order.
 * Pages go into the pagers list shared with TabPagerAdapter, and the first page is loaded once
 * when pages are added. Tab clicks, page changes and the pre-draw listener work on this view's
 * package-visible fields such as viewPager, currentOffset and tabTypeWidth.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.lib.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MyTabPage extends LinearLayout {

	TextView page1sTxt;
	private TextView page2sTxt;
	/**
	 * Shared with TabPagerAdapter, which is given this same list.
	 */
	List<TabContent> pagers = new ArrayList<TabContent>();
	private TextView page3sTxt;
	private TextView page4sTxt;
	private TextView page5sTxt;
	private TabPagerAdapter adapter;
	
	/**
	 * Created when a tab is selected before the tab width is known; while it is non-null,
	 * setSelectStyle schedules no further task.
	 */
	Timer ticker;
	
	private RelativeLayout tabBar;
	LinearLayout tabTypes;
	ViewPager viewPager;
	
	View slideBg;
	
	ItemClickListener itemClickListener;
	
	private final int maxPage = 5;
	private String[] pageTitles = new String[maxPage];
	/**
	 * Width of one tab in pixels; setSelectStyle treats 0 as not yet laid out.
	 */
	int tabTypeWidth;
	private TypedArray typedArray;

	public MyTabPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.my_tabpage, this);		
		typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTabPage);
		// Views must be bound before the listeners, adapter and titles use them.
		bindViews();
		bindClickListeners();		
		initAdapter();
		refreshTitles();

		// Once recycled, typedArray is cleared, so later refreshTitles calls do not read it.
		typedArray.recycle();
		typedArray = null;
	}	

	
	/**
	 * 刷新绑定的输入参数
	 */
	private void refreshTitles() {
		//当前未设置tab页的title，把xml中的属性加载进来
		if (typedArray != null && (pageTitles[0] == null || pageTitles[0].equals(""))){
			// Runs only while constructing and before any first title is set. XML supplies the
			// first four titles; a fifth comes only from setPage5Title or addPageWithTitle.
			pageTitles[0] = typedArray.getString(R.styleable.MyTabPage_page1);
			pageTitles[1] = typedArray.getString(R.styleable.MyTabPage_page2);
			pageTitles[2] = typedArray.getString(R.styleable.MyTabPage_page3);
			pageTitles[3] = typedArray.getString(R.styleable.MyTabPage_page4);
		}
		
		page1sTxt.setVisibility(View.GONE);
		page2sTxt.setVisibility(View.GONE);
		page3sTxt.setVisibility(View.GONE);
		page4sTxt.setVisibility(View.GONE);
		page5sTxt.setVisibility(View.GONE);
		// Tabs are shown in order and the loop stops at the first empty title, so titles {"A", "",
		// "C"} show only A.
		for (int i = 0; i < pageTitles.length; i++) {
			if (StringUtils.isNotEmpty(pageTitles[i]))
				switch (i) {
				case 0:
					page1sTxt.setText(pageTitles[i]);
					page1sTxt.setVisibility(View.VISIBLE);
					break;
				case 1:
					page2sTxt.setText(pageTitles[i]);
					page2sTxt.setVisibility(View.VISIBLE);
					break;
				case 2:
					page3sTxt.setText(pageTitles[i]);
					page3sTxt.setVisibility(View.VISIBLE);
					break;
				case 3:
					page4sTxt.setText(pageTitles[i]);
					page4sTxt.setVisibility(View.VISIBLE);
					break;
				case 4:
					page5sTxt.setText(pageTitles[i]);
					page5sTxt.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			else
				break;
		}

		// Each call registers another pre-draw listener on the first tab.
		page1sTxt.getViewTreeObserver().addOnPreDrawListener(
				new TabLayoutPreDrawListener(this));
	}

	/**
	 * X offset where the slide background was last sent; it is the start of the next slide.
	 */
	int currentOffset = 0;

	/**
	 * 滑动到指定坐标
	 * 
	 * @param fromXDelta
	 *            相当于屏幕的x轴，左边为整0
	 * @param toXDelta
	 */
	void slideTo(int fromXDelta, int toXDelta) {
		TranslateAnimation animation = new TranslateAnimation(fromXDelta,
				toXDelta, 0, 0);
		// fillAfter keeps the strip at its end position after the 200 ms slide, since a view
		// animation doesn't move the view's layout.
		animation.setDuration(200);
		animation.setFillAfter(true);
		slideBg.startAnimation(animation);
	}

	private void initPagers() {
		// Expects at least one page. The loaded flag makes the first page load only once across
		// repeated adds.
		adapter.notifyDataSetChanged();
		// 默认选中第一个
		if (pagers.get(0) != null && !pagers.get(0).loaded) {
			page1sTxt.setSelected(true);
			pagers.get(0).load();
			pagers.get(0).loaded = true;

		}

	}

	private void initAdapter() {
		adapter = new TabPagerAdapter(this, pagers);
		viewPager.removeAllViews();
		viewPager.setAdapter(adapter);
		// Keeps all five pages alive off screen rather than recreating them.
		viewPager.setOffscreenPageLimit(maxPage);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	private void bindViews() {
		slideBg = findViewById(R.id.slide_background);
		viewPager = (ViewPager) findViewById(R.id.viewpage_pager);
		tabBar = (RelativeLayout) findViewById(R.id.rl_viewpage_type);
		tabTypes = (LinearLayout) findViewById(R.id.ll_viewpage_type);

		page1sTxt = (TextView) findViewById(R.id.tv_viewpage_page1);
		page2sTxt = (TextView) findViewById(R.id.tv_viewpage_page2);
		page3sTxt = (TextView) findViewById(R.id.tv_viewpage_page3);
		page4sTxt = (TextView) findViewById(R.id.tv_viewpage_page4);
		page5sTxt = (TextView) findViewById(R.id.tv_viewpage_page5);

	}

	private void bindClickListeners() {
		page1sTxt.setOnClickListener(tabClickListener2);
		page2sTxt.setOnClickListener(tabClickListener2);
		page3sTxt.setOnClickListener(tabClickListener2);
		page4sTxt.setOnClickListener(tabClickListener2);
		page5sTxt.setOnClickListener(tabClickListener2);

	}

	 /**
	  * Field initializers run before the constructor body, so this listener exists when
	  * bindClickListeners runs.
	  */
	 private View.OnClickListener tabClickListener2 = new TabClickListener(this);
	 
 
		
	final void clearSelection() {
		page1sTxt.setSelected(false);
		page2sTxt.setSelected(false);
		page3sTxt.setSelected(false);
		page4sTxt.setSelected(false);
		page5sTxt.setSelected(false);
	}

	final void setSelectStyle(int index) {
		// Until tabTypeWidth is known, a TabScrollTask is scheduled with a handler holding the
		// target index. Once known, the strip slides straight there: width 120 and index 2 move it
		// from currentOffset to 240.
		if (tabTypeWidth == 0 && ticker == null) {
			ticker = new Timer();
			TabScrollHandler tabScrollHandler = new TabScrollHandler(this, index);
			TabScrollTask tabScrollTasks = new TabScrollTask(this, tabScrollHandler);

			// 每50毫秒执行定时滚动背景
			ticker.schedule(tabScrollTasks, 0, 50);
		} else {
			// 直接滚动背景
			slideTo(currentOffset, tabTypeWidth * index);
			currentOffset = tabTypeWidth * index;
		}
	}

	public void addPageWithTitle(String pageTitle, TabContent pagerView) {		
		setTabPageIntent(pagerView);
		// The new page's index is pagers.size() - 1. Its title is only filled if that slot is
		// empty, so titles from XML or the setters take precedence.
		if (StringUtils.isEmpty(pageTitles[pagers.size()-1]))
			pageTitles[pagers.size()-1] = pageTitle;
		refreshTitles();
	}

	public List<TabContent> getPagers() {
		return pagers;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Calls refresh on each page when the view leaves the window.
		for (int i = 0; i < pagers.size(); i++) {
			pagers.get(i).refresh();
		}
	}
	
	public void setColor(int color){
		tabBar.setBackgroundColor(color);
	}

	public void setOnTabPageChangeListener(ItemClickListener onTabPageChangeListener_) {
		itemClickListener = onTabPageChangeListener_;
	}

	/**
	 * The setters change text but not visibility; a tab hidden by refreshTitles stays hidden until
	 * the next refreshTitles call.
	 */
	public void setPage1Title(String page1Title){
		page1sTxt.setText(page1Title);
		pageTitles[0] = page1Title;
	}
	public void setPage2Title(String page2Title){
		page2sTxt.setText(page2Title);
		pageTitles[1] = page2Title;
	}
	public void setPage3Title(String page3Title){
		page3sTxt.setText(page3Title);
		pageTitles[2] = page3Title;
	}
	public void setPage4Title(String page4Title){
		page4sTxt.setText(page4Title);
		pageTitles[3] = page4Title;
	}
	public void setPage5Title(String page5Title){
		page5sTxt.setText(page5Title);
		pageTitles[4] = page5Title;
	}
	public void setTabPageIntent(TabContent... pagers_) {
		for (int i = 0; i < pagers_.length; i++) {
			// Only the first maxPage arguments of one call are appended.
			if (i >= maxPage) break;
			pagers.add(pagers_[i]);
		}

		initPagers();
	}


	
	
}
