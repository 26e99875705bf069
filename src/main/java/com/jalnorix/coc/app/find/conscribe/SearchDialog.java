/*
 * Builds a centered search dialog with a keyword field, a search button and a cancel button. The
 * constructor inflates the layout, looks up the three views, sets the content view and centers the
 * window. It then hands the buttons to SearchClickListener and DismissClickListener, which read
 * keywordEdit and context back from this dialog.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.jalnorix.coc.app.R;

/**
 * 搜索框界面
 */
public class SearchDialog extends Dialog {

	private WindowManager.LayoutParams layoutParams; // 窗口的布局参数
	private LayoutInflater inflater; // 布局填充器
	/**
	 * Package-visible so SearchClickListener can start the result activity with it.
	 */
	Context context; // 关联的上下文

	private Button searchButton;
	private Button cancelButton;
	/**
	 * Package-visible so SearchClickListener can read the keyword.
	 */
	EditText keywordEdit;

	public SearchDialog(Context context) {
		super(context, R.style.SL_DIALOG);
		this.context = context;
		// 初始化填充器
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.dailog_search_layout, null);
		//find控件
		searchButton = (Button) contentView.findViewById(R.id.search_button);
		cancelButton = (Button) contentView.findViewById(R.id.cancel_button);
		keywordEdit = (EditText) contentView.findViewById(R.id.conscribe_keyword);
		//然后setContentView
		setContentView(contentView);
		// 获取窗口属性
		this.layoutParams = this.getWindow().getAttributes();
		// Centers the window on both axes and keeps it fully opaque; the edited attributes apply
		// only after setAttributes.
		this.layoutParams.gravity = Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL;
		this.layoutParams.alpha = 1f;
		// 将布局参数设置返回窗口
		this.getWindow().setAttributes(this.layoutParams);
		//绑定事件监听
		bindListeners();

	}

	public void bindListeners() {
		searchButton.setOnClickListener(new SearchClickListener(this));
		cancelButton.setOnClickListener(new DismissClickListener(this));
	}

}
