/*
 * Builds an emoji picker panel. The constructor loads up to 81 drawable ids by reflection, splits
 * them into pages of pageSize, shows each page as a seven-column grid in a FlipViewPager, and adds
 * one dot per page. Grid clicks go to ExpressionItemClickListener and page changes go to
 * ExpressionPageListener; both receive this layout and can call insertExpression and
 * setImageBackground. setInputEditText must be called before any insertion.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.ui.adapter.ExpressionAdapter;
import com.jalnorix.bbs.ui.chat.GridPagerAdapter;
import com.jalnorix.lib.common.UiUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板
 *
 */
public class ExpressionLayout extends LinearLayout {

	private FlipViewPager viewPager;
	private LinearLayout pointContainer;

	/**
	 * 27 icons per page fill three rows of the seven grid columns.
	 */
	int pageSize = 27;
	
	int currentPage = 0;

	// 总页数
	int pageCount;
	
	//表情集合
	String[] expressionNames;

	private ImageView pointViews[];
	private List<View> pageViews;
	private AdapterView.OnItemClickListener itemClickListener = new ExpressionItemClickListener(this);
	EditText inputEditText;
	Context context;
	List<Integer> images;

	public void setInputEditText(EditText inputEditText) {
		this.inputEditText = inputEditText;
	}

	public ExpressionLayout(Context context,AttributeSet attrs) {
		super(context,attrs);
		inflate(context, R.layout.my_expression_layout, this);
		this.context = context;
		expressionNames = context.getResources().getStringArray(R.array.expression_names);
		bindViews();
		// Runs after bindViews, since initPager needs viewPager and pointContainer.
		initPager();
	}

	/**
	 * 初始化绑定视图
	 */
	private void bindViews() {
		pointContainer = (LinearLayout) findViewById(R.id.layoutView);
		viewPager = (FlipViewPager) findViewById(R.id.image_viewPager);
	}


	final void insertExpression(SpannableString spannableString) {
		// The span goes in at the selection start. setText resets the cursor, so setSelection
		// moves it just past the inserted span.
		int startIndex = inputEditText.getSelectionStart();
		Editable editable = inputEditText.getText();
		editable.insert(startIndex, spannableString);
		inputEditText.setText(editable);
		inputEditText.setSelection(startIndex + spannableString.length());
	}

	private void initPager() {
		loadPages();
		viewPager.setOffscreenPageLimit(3);// 加载分页图片
		viewPager.setAdapter(new GridPagerAdapter(pageViews));
		viewPager.setOnPageChangeListener(new ExpressionPageListener(this));
	}

	// 加载图片
	private void loadPages() {
		pageViews = new ArrayList<View>();
		images = getImages();// 获得集合数据
		// Ceiling division: 81 images give 81 / 27 = 3 pages, while 82 would give 3 plus one page
		// for the leftover image.
		pageCount = images.size() / pageSize;// 共有多少页

		if (images.size() % pageSize != 0) {
			pageCount = pageCount + 1;
		}

		// 以下是对每页的grideview中的数据进行装载
		UiUtils.logMessage("页数" + pageCount);

		for (int page = 0; page < pageCount; page++) {

			View singlePageView = LayoutInflater.from(context).inflate(R.layout.input_details_gridview, null);
			GridView gridview = (GridView) singlePageView.findViewById(R.id.gridview);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridview.getLayoutParams();
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			gridview.setLayoutParams(layoutParams);

			gridview.setNumColumns(7);
			gridview.setVerticalSpacing(12);
			gridview.setHorizontalSpacing(0);
			pageViews.add(singlePageView);

			// 按顺序加载图片
			if (page == pageCount - 1) {// 最后一页
				// The last page takes the remainder; for example, 82 images would give page 3
				// subList(81, 82). Other pages take exactly pageSize items.
				gridview.setAdapter(new ExpressionAdapter(images.subList(pageSize * page, images.size()), context));
			} else {
				gridview.setAdapter(new ExpressionAdapter(images.subList(pageSize * page, (page + 1) * pageSize), context));
			}
			gridview.setOnItemClickListener(itemClickListener);
		}
		initPoints();
	}

	// 初始化分页
	private void initPoints() {

		// Dots are built only once; a repeat call leaves the existing dots and pointViews as they
		// are. Page 0 starts highlighted.
		if (pointContainer.getChildCount() == 0) {
			pointViews = new ImageView[pageCount];
			for (int i = 0; i < pointViews.length; i++) {
				ImageView imageView = new ImageView(context);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
				layoutParams.setMargins(5, 5, 5, 5);
				imageView.setLayoutParams(layoutParams);// 控制imageView尺寸
				pointViews[i] = imageView;// 将imageView添加到pointViews中
				if (i == 0) {
					pointViews[i].setBackgroundResource(R.drawable.icon_point_pressed);
				} else {
					pointViews[i].setBackgroundResource(R.drawable.icon_point_normal);
				}
				pointContainer.addView(imageView);
			}
		}
	}

	/**
	 * 通过反射初始化集合
	 */
	private List<Integer> getImages() {
		List<Integer> imageList = new ArrayList<Integer>();
		// Looks up f_001 to f_081: below 10 the number gets two leading zeros, otherwise one. A
		// missing field is logged and skipped, so fewer ids and fewer pages result.
		for (int i = 1; i <= 81; i++) {
			// field对象存放的是R.drawable中的属性
			Field field;
			try {
				if (i < 10) {
					field = R.drawable.class.getDeclaredField("f_00" + i);// 找到指定的drawable
				} else {
					field = R.drawable.class.getDeclaredField("f_0" + i);
				}
				// The field is static, so get takes null; the boxed id is turned into text and
				// parsed back to an int.
				final String value = field.get(null).toString();// 获取到R中defined属性的id
				imageList.add(Integer.parseInt(value));
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return imageList;
	}

	/**
	 * 设置背景图片
	 * 
	 * @param position
	 */
	final  void setImageBackground(int position) {

		// Only the dot at position is highlighted; an out-of-range position leaves all dots
		// normal.
		for (int i = 0; i < pointViews.length; i++) {
			if (i == position) {
				pointViews[i].setBackgroundResource(R.drawable.icon_point_pressed);
			} else {
				pointViews[i].setBackgroundResource(R.drawable.icon_point_normal);
			}
		}
	}

	

}
