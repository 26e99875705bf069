package com.valrerel.app.widget;

import android.view.View;

/**
 * 子项点击事件的监听的接口
 * 
 */
public interface ItemClickListener {

    /**
     * 点击事件
     * @param view 点击的子view
     * @param position 点击子view的index
     */
	abstract void onItemClick(View view, int position);

}
