/*
 * Shows one mall item and lets a signed-in user exchange it. onCreate reads good_id from the
 * intent, finds the views, sets up the WebView and starts the item request. ItemLoadCallback then
 * fills itemInfo and calls share and setupBanner. The exchange button checks sign-in, whether the
 * item can be bought, and the user's gold and points against the item's price, then opens
 * ExchangeDialog or shows a tip. An address returned from another screen is kept in address and
 * handed to the open dialog in onRestart.
 */
package com.valrerel.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.adapter.TopicBannerAdapter;
import com.valrerel.app.json.MallItemAllInfo;
import com.valrerel.app.json.MallUserAddInfo;
import com.valrerel.app.net.MallItemRequest;
import com.valrerel.app.widget.AnimatorType;
import com.valrerel.app.widget.ExchangeDialog;
import com.valrerel.app.widget.TipFactory;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.share.entity.ShareInfoEntity;
import com.jalnorix.lib.widget.ViewFlow;
import com.jalnorix.lib.widget.ViewFlowCircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Refers to this instance and is set in onCreate before findViews uses it.
	 */
	private OrderDetailActivity activity;

	/**
	 * Zero when the intent has no good_id, in which case no item is requested.
	 */
	private int goodId;
	MallItemAllInfo itemInfo;

	RelativeLayout bannerLayout;
	ViewFlow bannerFlow;
	TextView bannerTitle;
	ViewFlowCircleIndicator bannerIndicator;
	TopicBannerAdapter bannerAdapter;
	MallUserAddInfo address = null;
	/**
	 * setupBanner appends to this list without clearing it.
	 */
	List<TopicSlider> sliders = new ArrayList<TopicSlider>();

	TextView nameText;
	TextView typeText;
	TextView stockText;
	TextView priceText;
	WebView detailWebView;
	private Button exchangeButton;
	private ExchangeDialog exchangeDialog;

	private ShareInfoEntity shareInfo;
	
	MallItemRequest loader;
	ResultCallback<MallItemAllInfo> itemCallback = new ItemLoadCallback(this);

	/**
	 * The loading dialog opened here is closed by ItemLoadCallback.
	 */
	private void findViews() {
		LoadingDialogManager.show(activity);
		bannerLayout = (RelativeLayout) activity
				.findViewById(R.id.rl_bannerview);
		bannerFlow = (ViewFlow) activity
				.findViewById(R.id.bannerview_viewflow);
		bannerTitle = (TextView) activity
				.findViewById(R.id.bannerview_viewflowtitle);
		bannerIndicator = (ViewFlowCircleIndicator) activity
				.findViewById(R.id.bannerview_viewflowindic);
		nameText = (TextView) activity.findViewById(R.id.tv_name);
		typeText = (TextView) activity.findViewById(R.id.tv_type);
		stockText = (TextView) activity.findViewById(R.id.tv_kucun);
		priceText = (TextView) activity.findViewById(R.id.tv_price);
		exchangeButton = (Button) activity.findViewById(R.id.btn_exchange);
		detailWebView = (WebView) activity.findViewById(R.id.webView);
	}

	/**
	 * Makes one slider per entry in Images, each titled with the item title. With no images it
	 * uses ListImage as the only slider, so the list is never empty and refreshBanner's get(0)
	 * holds. For example, 3 images give 3 sliders, a side buffer of 3 and a first selection of 3.
	 */
	final void setupBanner() {
		if (itemInfo.Images.length > 0) {
			for (int i = 0; i < itemInfo.Images.length; i++) {
				TopicSlider slider = new TopicSlider();
				slider.Title = itemInfo.Title;
				slider.Slider = itemInfo.Images[i];
				sliders.add(slider);
			}
		} else {
			TopicSlider slider = new TopicSlider();
			slider.Title = itemInfo.Title;
			slider.Slider = itemInfo.ListImage;
			sliders.add(slider);
		}

		bannerAdapter = new TopicBannerAdapter(activity, sliders,
				bannerTitle);
		bannerFlow.setAdapter(bannerAdapter);
		bannerFlow.setSideBuffer(sliders.size());
		bannerFlow.setFlowIndicator(bannerIndicator);
		bannerFlow.setSelection(sliders.size());
		bannerFlow.setTimeSpan(5000);
		bannerFlow.startAutoFlow();
		refreshBanner();
	}

	/**
	 * Looks the WebView up again by the same id as findViews. JavaScript and image loading are
	 * enabled for the description HTML.
	 */
	private void setupWebView() {
		detailWebView = (WebView) findViewById(R.id.webView);
		detailWebView.setBackgroundColor(Color.parseColor("#ffffff"));
		detailWebView.setVisibility(View.VISIBLE);
		WebSettings webSettings = detailWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setLoadsImagesAutomatically(true);
	}
	
	private void setupListeners(){
		exchangeButton.setOnClickListener(this);
	}

	/**
	 * Requests only when goodId is non-zero, and the result goes to itemCallback.
	 */
	private void loadItem(){
		if(goodId!=0){
			loader = new MallItemRequest(activity);
			loader.fetchItem(goodId, itemCallback);
		}
	}
	
	/**
	 * Builds share data from the loaded item and hands it to the shared TitleBarController, whose
	 * share button reads it; itemInfo must already be set.
	 */
	final void share() {
		shareInfo = new ShareInfoEntity();
		shareInfo.Icon = itemInfo.ListImage;
		shareInfo.Image = itemInfo.ListImage;
		shareInfo.Title = itemInfo.Title;
		shareInfo.Text = itemInfo.Title + itemInfo.ListImage;
		shareInfo.Url = itemInfo.ListImage;
		TitleBarController.getInstance().setShareInfo(shareInfo);
	}
	
	public void refreshBanner() {
		bannerAdapter.setItems(sliders);
		bannerFlow.setSideBuffer(sliders.size());
		bannerFlow.setSelection(sliders.size());
		bannerIndicator.remeasure();
		bannerTitle.setText(sliders.get(0).Title);
	}

	/**
	 * Only a successful result that carries data replaces address, and its five fields come from
	 * the intent extras of the same names.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			address = new MallUserAddInfo();
			address.Name = data.getStringExtra("Name");
			address.City = data.getStringExtra("City");
			address.Address = data.getStringExtra("Address");
			address.PostCode = data.getStringExtra("PostCode");
			address.Phone = data.getStringExtra("Phone");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exchange:
			// When Globals.isSignedIn is false, the login screen opens and no exchange is
			// attempted.
			if (!Globals.isSignedIn) {
				UrlRouter.openLoginWithoutJump(activity);
				return;
			}
			// When CanBuy is false, itemInfo.Reason is shown as the tip text.
			if (itemInfo.CanBuy) {
				// Both balances must cover the price. If the item needs Gold 100 and Point 50, a
				// user with 120 gold and 40 points gets the shortage tip.
				if (Globals.userInfo.Gold >= itemInfo.Gold
						&& Globals.userInfo.Point >= itemInfo.Point) {
					exchangeDialog = new ExchangeDialog(activity, itemInfo);
					exchangeDialog.showState(3);
				} else {
					RelativeLayout tipLayout = (RelativeLayout) LayoutInflater
							.from(this).inflate(R.layout.show_normal_tip, null);
					TextView msgText = (TextView) tipLayout
							.findViewById(R.id.tip_msg);
					msgText.setText("超票数量或积分不足");
					// A tip shows only when none is active. tipAnimation stays set until
					// DismissTipTask, posted 2000 ms later, has TipHandler clear it.
					if (tipAnimation == null) {
						tipAnimation = AnimatorType.slideIn;
						TipFactory.showTip(OrderDetailActivity.this, tipLayout,
								60, tipAnimation, 500, 2000);
						tipHandler.postDelayed(dismissTipTask, 2000);
					}
				}
			} else {
				RelativeLayout tipLayout = (RelativeLayout) LayoutInflater
						.from(this).inflate(R.layout.show_normal_tip, null);
				TextView msgText = (TextView) tipLayout
						.findViewById(R.id.tip_msg);
				msgText.setText(itemInfo.Reason);
				if (tipAnimation == null) {
					tipAnimation = AnimatorType.slideIn;
					TipFactory.showTip(OrderDetailActivity.this, tipLayout, 60,
							tipAnimation, 500, 2000);
					tipHandler.postDelayed(dismissTipTask, 2000);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		activity = this;
		goodId = getIntent().getIntExtra("good_id", 0);
		findViews();
		setupWebView();
		loadItem();
		setupListeners();
	}

	AnimatorType tipAnimation;
	Runnable dismissTipTask = new DismissTipTask(this);
	Handler tipHandler = new TipHandler(this);

	@Override
	protected void onRestart() {
		// Hands any address picked on another screen to the open dialog on return.
		super.onRestart();
		if (exchangeDialog != null)
			exchangeDialog.setUserAddress(address);
	}
	
	@Override
	protected void onResume() {
		// TitleBarController is a shared singleton, so it must be bound again to this activity's
		// views on every resume before the exchange title is shown.
		TitleBarController.getInstance().init(activity);
		TitleBarController.getInstance().showExchangeTitle();
		super.onResume();
	}
}
