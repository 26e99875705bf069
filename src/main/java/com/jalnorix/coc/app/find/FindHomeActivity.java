/*
 * Hub screen with buttons for five sections plus a close button. onCreate sets the layout and
 * stores the context, then looks up the buttons before attaching listeners. That order matters
 * because bindListeners dereferences the fields that bindViews fills. onClick starts the matching
 * activity with an explicit Intent, and two sections first require Globals.isSignedIn and redirect
 * to login otherwise.
 */
package com.jalnorix.coc.app.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.coc.app.R;
import com.jalnorix.coc.app.find.conscribe.ConscribeHomeActivity;
import com.jalnorix.coc.app.find.photo.PlayerHomeActivity;
import com.jalnorix.coc.app.find.wdzx.WdzxHomeActivity;
import com.jalnorix.coc.app.find.yczx.YczxHomeActivity;
import com.jalnorix.coc.app.find.zxsc.ZxscHomeActivity;

public class FindHomeActivity extends BaseActivity implements View.OnClickListener
{
	private Button playerButton;
	private Button conscribeButton;
	private Button yczxButton;
	private Button wdzxButton;
	private Button zxscButton;
	private Button closeButton;

	/**
	 * Set to this in onCreate. It serves as the Intent source and the toast context.
	 */
	private Context context;

	private void bindViews()
	{
		playerButton = (Button) findViewById(R.id.playerRanking);
		conscribeButton = (Button) findViewById(R.id.conscribeRanking);
		yczxButton = (Button) findViewById(R.id.yczxRanking);
		wdzxButton = (Button) findViewById(R.id.wdzxRanking);
		zxscButton = (Button) findViewById(R.id.zxscRanking);
		// The close button gets its own listener in bindListeners rather than going through
		// onClick.
		closeButton = (Button) findViewById(R.id.close_button);				//关闭页面
	}

	/**
	 * Empty step called between view lookup and listener binding.
	 */
	private void initData()
	{
	}

	private void bindListeners()
	{
		playerButton.setOnClickListener(this);
		conscribeButton.setOnClickListener(this);
		yczxButton.setOnClickListener(this);
		wdzxButton.setOnClickListener(this);
		zxscButton.setOnClickListener(this);
		// Because closing is handled here, onClick has no case for close_button.
		closeButton.setOnClickListener(new FindHomeCloseListener(this));
	}

	/**
	 * Dispatches on the clicked view's id. An id without a case does nothing.
	 */
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.playerRanking: // 玩家荣耀
		{
			// Each section opens through an explicit Intent built from the stored context and
			// started from this activity.
			Intent intent = new Intent();
			intent.setClass(this.context, PlayerHomeActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.conscribeRanking: // 部落荣耀
		{
			Intent intent = new Intent();
			intent.setClass(this.context, ConscribeHomeActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.yczxRanking: // 原创资讯
		{
			Intent intent = new Intent();
			intent.setClass(this.context, YczxHomeActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.wdzxRanking: // 我的资讯
		{
			// Gated on Globals.isSignedIn. When it is false, a toast asks for login and the login
			// screen opens instead of the section.
			if (!Globals.isSignedIn)
			{
				UrlRouter.showToast(this.context, "请先登录");
				UrlRouter.openLoginWithoutJump(context);
			} else
			{
				Intent intent = new Intent();
				intent.setClass(this.context, WdzxHomeActivity.class);
				startActivity(intent);
			}
			break;
		}
		case R.id.zxscRanking: // 资讯市场
		{
			// Same gate as the previous case. The section opens only when Globals.isSignedIn is
			// true.
			if (!Globals.isSignedIn)
			{
				UrlRouter.showToast(this.context, "请先登录");
				UrlRouter.openLoginWithoutJump(context);
			} else
			{
				Intent intent = new Intent();
				intent.setClass(this.context, ZxscHomeActivity.class);
				startActivity(intent);
			}
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_home);
		// context is assigned before any helper runs, so every later use sees this activity.
		context = this;
		bindViews();
		initData();
		// Listeners are attached last, after bindViews has filled every button field they
		// dereference.
		bindListeners();
	}
}
