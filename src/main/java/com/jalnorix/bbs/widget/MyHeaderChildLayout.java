/*
 * Builds the sub-header bar placed under the main header. The constructor inflates a back icon, a
 * title and a right-side text, styles the title and right text from the Header XML attributes,
 * then recycles them. Callers change these views afterwards through the public setters.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.lib.common.StringUtils;

/**
 * 在主Header下面的子视图Header
 * 
 */
public class MyHeaderChildLayout extends LinearLayout {

	private TextView titleView;
	private TextView rightView;
	private ImageView backView;
	private TypedArray attributes;

	public MyHeaderChildLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.forum_header_child, this);
		attributes = context.obtainStyledAttributes(attrs, R.styleable.Header);
		bindViews();
		bindListeners();
		applyTitleAttributes();
		applyRightAttributes();
		// Recycled last, so both apply methods must run before this, and attributes must not be
		// read afterwards.
		attributes.recycle();
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.home_head_title);
		backView = (ImageView) findViewById(R.id.home_head_back);
		rightView = (TextView) findViewById(R.id.home_head_right);
	}

	private void bindListeners() {

	}
	
	/**
	 * 应用右边按钮属性
	 */
	private void applyRightAttributes() {
		String  text = attributes.getString(R.styleable.Header_rightText);
		boolean  isShow = attributes.getBoolean(R.styleable.Header_rightVisible, true);
		// -1 means the drawable attribute is absent; any other value is used as a background
		// resource id.
		int drawableType = attributes.getInteger(R.styleable.Header_rightDrawable, -1);
		
		if(drawableType != -1) {
			rightView.setBackgroundResource(drawableType);
		}
		// Set even when the attribute is missing, which leaves the view empty; the right view is
		// shown unless rightVisible is false.
		rightView.setText(text);
		rightView.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	private void applyTitleAttributes() {
		String  text = attributes.getString(R.styleable.Header_text);
		boolean  isShow = attributes.getBoolean(R.styleable.Header_textVisible, true);
		titleView.setText(text);
		titleView.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置返回事件监听器
	 * 
	 * @param clickListener
	 */
	public void setBtnBackOnClickListener(OnClickListener clickListener) {
		// A null listener is ignored rather than clearing an existing one.
		if (clickListener != null) {
			backView.setOnClickListener(clickListener);
		}
	}

	public void setBtnRightOnClickListener(OnClickListener listener) {
		if (listener != null) {
			rightView.setOnClickListener(listener);
		}
	}

	public void setBtnRightText(String text) {
		rightView.setText(text);
	}

	public void setBtnRightVisibility(int visible) {
		rightView.setVisibility(visible);
	}

	public void setTitleText(String text) {
		// Null or empty text keeps the current title, unlike setBtnRightText, which always
		// replaces its text.
		if (!StringUtils.isEmpty(text))
			titleView.setText(text);
	}
}
