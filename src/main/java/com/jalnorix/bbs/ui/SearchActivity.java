/*
 * Search screen with a keyword box, a type selector for posts or sections, and a content area that
 * shows one of three InflatableView tabs. It opens on the hot-keywords tab. Once the keyword has
 * at least two characters, doSearch switches to the post or section results tab for the chosen
 * type. Each tab switch clears the container, adds the tab's view and passes it the keyword with
 * spaces and quotes removed.
 */
package com.jalnorix.bbs.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

	private MyHeaderChildLayout header;
	private TextView searchTypeView;
	private ImageView searchIcon;
	ImageView clearIcon;
	private EditText keyInput;
	private FrameLayout contentContainer;
	private PopupWindow typePopup;
	/**
	 * Index 0 selects post search (tab 1) and index 1 selects section search (tab 2). currentType
	 * is only ever set to one of these two strings.
	 */
	private String[] typeLabels = { "帖子", "版块" };
	private String currentType = typeLabels[0];
	/**
	 * Order matters, because showTab indexes 0 for hot keywords, 1 for post results and 2 for
	 * section results.
	 */
	private List<InflatableView> tabs;

	// 供其他类填入搜索关键字
	static void fillKeyword(SearchActivity activity, String keyword) {
		activity.setKeyword(keyword);
	}

	void setKeyword(String keyword) {
		keyInput.setText(keyword);
		// Moves the cursor to the end of the new keyword. A null keyword throws on length().
		keyInput.setSelection(keyword.length());
	}

	private void initViews() {
		searchTypeView = (TextView) findViewById(R.id.tv_serach_type);
		searchIcon = (ImageView) findViewById(R.id.iv_search);
		clearIcon = (ImageView) findViewById(R.id.iv_clear_search);
		keyInput = (EditText) findViewById(R.id.et_search_key);
		// Measuring with 0, 0 (unspecified) gives the label's natural width before layout has run.
		searchTypeView.measure(0, 0);
		int typeWidth = searchTypeView.getMeasuredWidth();
		int p = UrlRouter.dpToPx(this, 10);
		// The left padding is the type label's width plus 10dp, so typed text starts after the
		// label. Top and bottom get 10dp each.
		keyInput.setPadding(typeWidth + UrlRouter.dpToPx(this, 10), p, 0, p);
		keyInput.addTextChangedListener(new SearchTextWatcher(this));
		contentContainer = (FrameLayout) findViewById(R.id.fl_content);
		header = (MyHeaderChildLayout) findViewById(R.id.header);
		header.setBtnBackOnClickListener(new SearchCloseListener(this));
		searchTypeView.setOnClickListener(this);
		searchIcon.setOnClickListener(this);
		clearIcon.setOnClickListener(this);
		// 初始化tabs
		tabs = new ArrayList<InflatableView>();
		tabs.add(new HotKeywordsView(this, new SearchResultCallback(this)));
		tabs.add(new SearchPostView(this)); // 搜索帖子结果的容器
		tabs.add(new SearchSectionView(this)); // 搜索版块结果的容器
		// tabs must be filled before this call, since showTab indexes into the list.
		showTab(0);
	}

	/**
	 * 搜索响应方法
	 */
	final void doSearch() {
		UrlRouter.hideKeyboard(context, keyInput);
		// Only the 2-character minimum is checked here. A shorter keyword shows the toast and
		// leaves the current tab in place.
		if (keyInput.getText().toString().length() < 2) {
			Toast.makeText(getApplicationContext(), "搜索内容必须介于2个字和20个字之间", Toast.LENGTH_SHORT).show();
		} else {
			if (typeLabels[0].equals(currentType)) {
				showTab(1);// 否则根据条件筛选出对应Tab显示出来
			} else if (typeLabels[1].equals(currentType)) {
				showTab(2);
			}
		}
	}

	/**
	 * 显示不同的Tab
	 */
	public void showTab(int index) {
		// index must be 0 to 2. The tab's view is inflated on every switch and replaces whatever
		// the container held.
		InflatableView tab = tabs.get(index);
		// 移除内容容器中的所有view
		contentContainer.removeAllViews();
		// 填入view
		contentContainer.addView(tab.inflate());
		// 将去掉空格和引号的搜索内容交给该tab
		tab.setContent(keyInput.getText().toString().replace(" ", "").replace("\"", ""));
	}

	/**
	 * View事件监听器
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_serach_type) {
			// 点击收索类型，显示帖子和版块条目
			View popupView = View.inflate(this, R.layout.search_select_pop, null);
			popupView.findViewById(R.id.tv_post).setOnClickListener(this);
			popupView.findViewById(R.id.tv_section).setOnClickListener(this);
			// A new popup is built on each tap, and typePopup keeps the latest one for the dismiss
			// calls below.
			typePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// 允许点击外面能退出
			typePopup.setFocusable(true);
			typePopup.setOutsideTouchable(true);
			// 设置空的背景
			typePopup.setBackgroundDrawable(new ColorDrawable(0));
			// Shown 2px to the right of and below the keyword box.
			typePopup.showAsDropDown(keyInput, 2, 2);
		} else if (v.getId() == R.id.iv_search) {
			doSearch();
		} else if (v.getId() == R.id.iv_clear_search) {
			keyInput.setText("");
		} else if ("post".equals(v.getTag())) {
			currentType = typeLabels[0];
			searchTypeView.setText(currentType);
			typePopup.dismiss();
		} else if ("section".equals(v.getTag())) {
			currentType = typeLabels[1];
			searchTypeView.setText(currentType);
			typePopup.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forum_search);
		initViews();

		UrlRouter.openUrl(context, 2, this.getClass().getSimpleName());

	}

}
