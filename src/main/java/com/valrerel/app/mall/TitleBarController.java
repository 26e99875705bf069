/*
 * Drives the title bar shared by the mall screens through one static instance. Each screen calls
 * init in onResume to bind the instance to its own views and click handler, then calls one show
 * method so exactly one of the four title layouts is visible. A click on any back control finishes
 * the bound activity. The order button opens the order list or the login screen, and the share
 * button uses the data given to setShareInfo.
 */
package com.valrerel.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.lib.share.ShareHelper;
import com.jalnorix.lib.share.entity.ShareInfoEntity;

public class TitleBarController implements View.OnClickListener {

	/**
	 * One instance serves every screen, and its view fields always refer to whichever activity
	 * called init last.
	 */
	private static TitleBarController instance = new TitleBarController();
	private Activity activity;
	
	/** 主标题栏 */
	private RelativeLayout mainTitleLayout;
	/** 订单列表标题栏 */
	private RelativeLayout orderTitleLayout;
	/** 地址编辑标题栏 */
	private RelativeLayout addressTitleLayout;
	/** 兑换标题栏 */
	private RelativeLayout exchangeTitleLayout;
	
	/** 主界面标题栏-返回按钮 */
	private LinearLayout mainBackButton;
	/** 主界面标题栏-订单列表按钮 */
	private Button mainOrderButton;
	/** 订单界面标题栏-返回按钮 */
	private LinearLayout orderBackButton;
	/** 地址编辑界面标题栏-返回按钮 */
	private LinearLayout addressBackButton;
	/** 地址编辑界面标题栏-保存按钮 */
	private TextView addressSaveText;
	/** 订单详情界面标题栏-返回按钮 */
	private LinearLayout exchangeBackButton;
	private LinearLayout exchangeShareButton;
	/**
	 * Set by the detail screen once its item loads, and it stays set when another screen binds
	 * later.
	 */
	private ShareInfoEntity shareInfo;
	
	private TitleBarController(){}
	
	public static TitleBarController getInstance(){
		return instance;
	}
	
	/**
	 * Needs init first, and every title layout id must be in the bound activity's layout, or the
	 * lookups return null.
	 */
	private void hideAllTitles(){
		mainTitleLayout.setVisibility(View.GONE);
		orderTitleLayout.setVisibility(View.GONE);
		addressTitleLayout.setVisibility(View.GONE);
		exchangeTitleLayout.setVisibility(View.GONE);
	}	
	
	private void bindClicks(){
		mainBackButton.setOnClickListener(this);
		mainOrderButton.setOnClickListener(this);
		orderBackButton.setOnClickListener(this);
		addressBackButton.setOnClickListener(this);
		exchangeBackButton.setOnClickListener(this);
		exchangeShareButton.setOnClickListener(this);
	}
	
	/**
	 * Must run before any show method and again for each new activity, because the previous
	 * activity's views are replaced here.
	 */
	public void init(Activity activity){
		this.activity = activity;
		mainTitleLayout = (RelativeLayout) this.activity.findViewById(R.id.rl_title_main);
		orderTitleLayout = (RelativeLayout) this.activity.findViewById(R.id.rl_title_order);
		addressTitleLayout = (RelativeLayout) this.activity.findViewById(R.id.rl_title_address);
		exchangeTitleLayout = (RelativeLayout) this.activity.findViewById(R.id.rl_title_exchange);
		
		mainBackButton = (LinearLayout) this.activity.findViewById(R.id.ll_main_back);
		mainOrderButton = (Button) this.activity.findViewById(R.id.btn_main_order);
		orderBackButton = (LinearLayout) this.activity.findViewById(R.id.ll_order_back);
		addressBackButton = (LinearLayout) this.activity.findViewById(R.id.ll_address_back);
		addressSaveText = (TextView) this.activity.findViewById(R.id.tv_address_save);
		exchangeBackButton = (LinearLayout) this.activity.findViewById(R.id.ll_exchange_back);
		exchangeShareButton = (LinearLayout) this.activity.findViewById(R.id.ll_exchange_share);

		// Listeners are set on every init, which binds this controller to the new activity's
		// buttons.
		bindClicks();
	}
	
	public void setShareInfo(ShareInfoEntity shareInfo){
		this.shareInfo = shareInfo;
	}
	
	/**
	 * Each show method hides all four layouts first, so only the requested one stays visible.
	 */
	public void showMainTitle(){
		hideAllTitles();
		mainTitleLayout.setVisibility(View.VISIBLE);
	}
	
	public void showOrderTitle(){
		hideAllTitles();
		orderTitleLayout.setVisibility(View.VISIBLE);
	}
	
	public void showAddressTitle(){
		hideAllTitles();
		addressTitleLayout.setVisibility(View.VISIBLE);
	}
	
	public void showExchangeTitle(){
		hideAllTitles();
		exchangeTitleLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_main_back || v.getId() == R.id.ll_order_back || v.getId() == R.id.ll_address_back || v.getId() == R.id.ll_exchange_back) {
			// All four back controls simply finish the activity bound at the time of the click.
			activity.finish();
		} else if (v.getId() == R.id.btn_main_order) {
			// With Globals.isSignedIn false, the login screen opens and the order list is not
			// started.
			if (!Globals.isSignedIn) {
				UrlRouter.startLoginActivity(activity);
				return;
			}
			Intent orderIntent = new Intent(activity, OrderListActivity.class);
			activity.startActivity(orderIntent);
		} else if (v.getId() == R.id.ll_exchange_share) {
			// Sharing does nothing until share data has been set.
			if (shareInfo != null) {
				ShareHelper.share(activity,shareInfo);
			}
		}
	}
}
