/*
 * Starts ConscribeSearchResultActivity with the typed keyword as the "name" extra. When the
 * SearchDialog's keyword field is empty, it shows a toast instead. Either way the dialog stays
 * open.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.lib.common.StringUtils;

/**
 * 点击搜索按钮提交搜索
 */
class SearchClickListener implements View.OnClickListener {
	final SearchDialog owner;
	
	SearchClickListener(SearchDialog target) {
		this.owner = target;
	}
	@Override
	public void onClick(View v) {
		String keyword = owner.keywordEdit.getText().toString();
		if (StringUtils.isEmpty(keyword)) {
			UrlRouter.showToast(owner.getContext(), "搜索内容不能为空!");
		} else {
			Intent i = new Intent();
			i.putExtra("name", keyword);
			i.setClass(owner.context, ConscribeSearchResultActivity.class);
			owner.context.startActivity(i);
		}
		
	}
	
}
