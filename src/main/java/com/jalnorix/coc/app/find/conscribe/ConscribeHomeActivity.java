/*
 * Lists clan entries and lets the user add their own entry or search. onCreate binds views and
 * listeners, then loadData asks ConscribeSearch for entries with user id -1. A non-null immediate
 * result fills the adapter at once. Otherwise a loading dialog is shown, and an empty
 * ConscribeJson plus adapter is installed for ConscribeListCallback to fill later. Dialogs opened
 * from here report success to ConscribeRefresher, which repeats the query through the same loader
 * and callback.
 */
package com.jalnorix.coc.app.find.conscribe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.data.ConscribeSearch;
import com.jalnorix.coc.app.entity.ConscribeJson;

public class ConscribeHomeActivity extends BaseActivity implements View.OnClickListener
{
	private Button backButton;
	private Button addButton; 		// 为自己录入
	private Button searchButton; 	// 进行部落搜索


	private ListView listView;
	
	/**
	 * Created in loadData and later reused by ConscribeRefresher.
	 */
	ConscribeSearch loader;
	
	/**
	 * Non-null once loadData has run, holding either the immediate result or an empty placeholder
	 * whose data is null until ConscribeListCallback replaces it.
	 */
	ConscribeJson result;
	
	ConscribeListAdapter adapter;
	
	/**
	 * One callback instance serves both the first load and every refresh, so all listing answers
	 * go through ConscribeListCallback.
	 */
	ResultCallback callback = new ConscribeListCallback(this);

	ConscribeSuccessListener refresher = new ConscribeRefresher(this);;

	Context context; // 上下文

	private void bindViews()
	{
		backButton = (Button) findViewById(R.id.conscribe_close_button);
		addButton = (Button) findViewById(R.id.conscribe_self);
		searchButton = (Button) findViewById(R.id.conscribe_search);
		listView = (ListView) findViewById(R.id.conscribe_item_list);
	}

	private void loadData()
	{
		loader=new ConscribeSearch(context);
		// A null return is treated as pending, so the loading dialog is shown.
		// ConscribeListCallback dismisses that dialog when the answer arrives.
		result = loader.searchByUserId(-1, callback);
		if(result != null)
		{
			adapter = new ConscribeListAdapter(context, result.data);
			listView.setAdapter(adapter);
		} else
		{
			LoadingDialogManager.show(context); 
			
			result=new ConscribeJson();
			adapter=new ConscribeListAdapter(context, result.data);
			listView.setAdapter(adapter);	
		}
	}

	private void bindListeners()
	{
		backButton.setOnClickListener(new ConscribeHomeCloseListener(this));
		addButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		listView.setOnItemClickListener(new ConscribeItemClickListener(this));
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.conscribe_self: // 个人添加部落信息（自己）

		{
			// Adding an entry is gated on Globals.isSignedIn. When it is false, the login screen
			// opens instead.
			if (!Globals.isSignedIn)
			{
				UrlRouter.showToast(context, "请先登录");
				UrlRouter.openLoginWithoutJump(context);
			} else
			{
				if (result != null)
				{
					// Passes no entry and true, whereas item clicks pass the tapped entry and
					// false.
					ConscribeDialog dialog = new ConscribeDialog(context, null,
							true);
					// Success in this dialog triggers ConscribeRefresher, which reloads the list.
					dialog.setSuccessListener(refresher);
					dialog.show();
				}
			}
			break;
		}
		case R.id.conscribe_search: // 部落搜索
		{
			if (result != null)
			{
				// The search dialog gets no success listener, so it never reloads this list.
				SearchDialog dialog = new SearchDialog(context);
				dialog.show();
			}
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conscribe_home);
		context = this; // 获取上下文内容
		bindViews();
		bindListeners();
		// loadData runs last because it needs the context and listView set above.
		loadData();
	}

}
