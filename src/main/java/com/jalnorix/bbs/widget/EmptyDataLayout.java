/*
 * Shows an empty-state panel. The constructor inflates a tip text, an icon and a help button, then
 * fills the tip from the optional XML attribute. Callers can later change the panel's visibility
 * and message, and set one click listener shared by the icon and the tip.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.lib.common.StringUtils;

public class EmptyDataLayout extends LinearLayout{

	private TextView tipText;
	private ImageView icoImage;
    private Button helpButton;
    private TypedArray attributes;
	
	public EmptyDataLayout(Context context, AttributeSet attrs) {
		super(context,attrs);
		inflate(context, R.layout.empty_data_layout, this);
		attributes=  context.obtainStyledAttributes(attrs, R.styleable.EmptyData);
		this.bindViews();
		// Runs after bindViews because it writes into tipText. The TypedArray is recycled right
		// after, so attributes must not be read later.
		this.applyTipAttribute();
		attributes.recycle();
	}
	
	private void applyTipAttribute() {
		String tip = attributes.getString(R.styleable.EmptyData_tip);
		// A null or empty tip attribute keeps the text the inflated layout already holds.
		if(StringUtils.isNotEmpty(tip)) {
			tipText.setText(tip);
		}
	}

	/**
	 * 初始化绑定视图
	 */
	private void bindViews(){
		tipText = (TextView)findViewById(R.id.tv_empty_tip);
		icoImage = (ImageView)findViewById(R.id.iv_empty_ico);
		helpButton = (Button)findViewById(R.id.btn_empty_help);
	}
    public void showMessage(int visibility, String message){
    	setVisibility(visibility);
        this.setMessage(message);
    }
   public void setIcoOnClickListener(OnClickListener listener){
	   icoImage.setOnClickListener(listener);
	   tipText.setOnClickListener(listener);
   }
    //设置文字信息
    public void setMessage(String message){
         tipText.setText(message);
    }
}
