/*
 * Shows clan search results for the name passed in the launching Intent's "name" extra. onCreate
 * binds the views and the cancel button, then loadResults queries ConscribeSearch by that name. A
 * non-null immediate result feeds the adapter, and otherwise an empty ConscribeJson placeholder
 * backs it. Later answers go to SearchResultCallback, which receives this activity.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.data.ConscribeSearch;
import com.jalnorix.coc.app.entity.ConscribeJson;

public class ConscribeSearchResultActivity extends BaseActivity implements
		View.OnClickListener
{
	Context context;

	private Button backButton;

	private ListView listView;
	
	private ConscribeSearch loader;
	
	private ConscribeJson result;
	
	ConscribeListAdapter adapter;

	/**
	 * Built with this activity at construction, before onCreate runs, so the callback can reach
	 * the adapter once loadResults has created it.
	 */
	private ResultCallback callback = new SearchResultCallback(this);
	
	private void bindViews()
	{
		backButton = (Button) findViewById(R.id.conscribe_search_cancel_button);
		listView = (ListView) findViewById(R.id.conscribe_item_list);
	}

	private void loadResults()
	{
		// A missing extra gives null keywords, which are passed to searchByName unchanged.
		String keywords=this.getIntent().getStringExtra("name");
		loader=new ConscribeSearch(context);
		result=loader.searchByName(keywords, callback);
		// Both branches build the adapter from result.data. In the placeholder branch that data is
		// null, so the list starts empty.
		if(result==null)
		{
			result=new ConscribeJson();
			adapter=new ConscribeListAdapter(context, result.data);
			listView.setAdapter(adapter);	
		}
		else
		{
			adapter=new ConscribeListAdapter(context, result.data);
			listView.setAdapter(adapter);	
		}
	}

	private void bindListeners()
	{
		backButton.setOnClickListener(this);
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.conscribe_search_cancel_button: // 搜索结果的取消按钮
		{
			this.finish();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conscribe_search_result);
		context = this; 
		bindViews();
		bindListeners();
		// loadResults runs last because it needs context and listView, which are set above.
		loadResults();
	}
}
