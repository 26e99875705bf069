/*
 * Composite checkbox: inflates an icon and a label into this LinearLayout and configures them from
 * XML attributes. The checked flag is mirrored into the view's selected state. Touch handling goes
 * to a CheckBoxTouchListener installed through super.setOnTouchListener. The constructor needs the
 * views bound before the setup steps and the TypedArray recycled last.
 */
package com.jalnorix.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;

public class MyCheckBox extends LinearLayout{
	/** 是否选中,默认为false **/
	boolean checked = false;
	/** 自定义checkBox的的状态改变响应事件 **/
	CheckBoxChangeListener checkListener;
	/** 自定义checkBox的子控件 ImageView的一个对象 **/
	private ImageView icon;
	/** 自定义checkBox的子控件 TextView的一个对象 **/
	private TextView label;
	/** 自定义属性数组 **/
	private TypedArray attrs;
	/**将布局view的touchListener暴露出来**/
	OnTouchListener userTouchListener;
	public MyCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		// inflate attaches the layout to this view, which is what lets bindViews find iv and tv.
		inflate(context, R.layout.mycheckbox, this);
		//获取资源文件的属性 包括button button_width button_height interval isCheck check_text check_text_color
		this.attrs = context.obtainStyledAttributes(attrs, R.styleable.MyCheckBox);
		bindViews();
		setupButton();
		setupText();
		setupChecked();
		setupTouch();
		this.attrs.recycle();
	}

	private void bindViews() {
		icon = (ImageView) this.findViewById(R.id.iv);
		label = (TextView) this.findViewById(R.id.tv);
	}

	private void setupTouch() {
		super.setOnTouchListener(touchListener);
	}

	private void setupButton() {
		int src = this.attrs.getResourceId(R.styleable.MyCheckBox_button, R.drawable.checkbox_bg);
		// The icon size defaults to 75x75 px when not set in XML.
		int imageWidth = this.attrs.getDimensionPixelSize(R.styleable.MyCheckBox_button_width, 75);
		int imageHeight = this.attrs.getDimensionPixelSize(R.styleable.MyCheckBox_button_height, 75);
		int interval = this.attrs.getDimensionPixelSize(R.styleable.MyCheckBox_interval, 0);
		icon.setImageResource(src);
		LayoutParams lp = new LayoutParams(imageWidth, imageHeight);
		// interval becomes the gap between the icon and the label.
		lp.rightMargin = interval;
		icon.setLayoutParams(lp);
	}

	private void setupText() {
		String text = this.attrs.getString(R.styleable.MyCheckBox_check_text);
		int textColor = this.attrs.getColor(R.styleable.MyCheckBox_check_text_color, 0);
		int textSize = this.attrs.getDimensionPixelSize(R.styleable.MyCheckBox_check_text_size, 0);
		
		label.setText(text);
		// 0 means unset for both color and size, so XML cannot select a fully transparent color or
		// a zero size.
		if (textColor != 0){
			label.setTextColor(textColor);
		}
		if (textSize != 0){
			// Pixel units, because getDimensionPixelSize has already converted the dimension.
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}
	
	/**
	 * 配置checkBox的状态
	 */
	private void setupChecked(){
		this.checked = this.attrs.getBoolean(R.styleable.MyCheckBox_isCheck, false);
		// Selected state lets the view's selector drawables reflect the initial checked value.
		this.setSelected(checked);
	}
	
	/**
	 * 获取当前checkBox选中/未选中的状态
	 */
	public boolean isChecked(){
		return checked;
	}
	/**
	 * 设置checkBox状态
	 * @param state 是否选中
	 */
	public void setChecked(boolean state){
		// Updates the flag and the selected state only. checkListener is not called here.
		this.checked = state;
		this.setSelected(checked);
	}
	 /**
     *设置改变响应事件
     */
	public void setOnCheckBoxChengerListener(CheckBoxChangeListener checkBoxChangeListener){
		this.checkListener = checkBoxChangeListener;
        
	}
	@Override
	public void setOnTouchListener(OnTouchListener l){
		// Stores the listener instead of installing it, so the view keeps touchListener as its
		// actual touch listener.
		this.userTouchListener = l;
	}
	/**
	 * Field initializers run after super() returns but before the constructor body, so this is
	 * already set when setupTouch installs it.
	 */
	private CheckBoxTouchListener touchListener = new CheckBoxTouchListener(this);
	
	/**
     * 修改文本框内容（R.string.id)
     *
     */
    public void setText(int textId) {
        // Resolves the id through the view's context before setting the text.
        label.setText(this.getContext().getString(textId));
    }
    
    /**
     * 直接设置文本框内容
     * @param labelText
     */
    public void setText(String labelText){
    	label.setText(labelText);
    }


}
