/*
 * Shows the mall's home screen. On create it requests the goods types, and TypeLoadCallback later
 * stores them in typeInfo and calls showTabs and setupBanner. The banner and the tab fragment both
 * read typeInfo, so neither may run before it is set. Only one tip shows at a time: tipAnimation
 * is non-null while a tip is up, and DismissTypeTipTask together with TypeTipHandler resets it.
 */
package com.valrerel.app.mall;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.adapter.TopicBannerAdapter;
import com.valrerel.app.json.MallTypeJson;
import com.valrerel.app.net.MallTypeRequest;
import com.valrerel.app.widget.AnimatorType;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.widget.ViewFlow;
import com.jalnorix.lib.widget.ViewFlowCircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class MallMainActivity extends FragmentActivity {

	/**
	 * Refers to this instance and is set in onCreate before any view lookup.
	 */
	MallMainActivity activity;

	RelativeLayout bannerLayout;
	ViewFlow bannerFlow;
	TextView bannerTitle;
	ViewFlowCircleIndicator bannerIndicator;
	TopicBannerAdapter bannerAdapter;
	MallTypeJson typeInfo;
	List<TopicSlider> sliders = new ArrayList<TopicSlider>();

	private MallTypeRequest typeLoader;
	ResultCallback<MallTypeJson> typeCallback = new TypeLoadCallback(this);

	private void findViews() {
		bannerLayout = (RelativeLayout) activity
				.findViewById(R.id.rl_bannerview);
		bannerFlow = (ViewFlow) activity
				.findViewById(R.id.bannerview_viewflow);
		bannerTitle = (TextView) activity
				.findViewById(R.id.bannerview_viewflowtitle);
		bannerIndicator = (ViewFlowCircleIndicator) activity
				.findViewById(R.id.bannerview_viewflowindic);
	}

	/**
	 * The loading dialog opens after the request starts, and TypeLoadCallback closes it.
	 */
	private void loadType() {
		typeLoader = new MallTypeRequest(this);
		typeLoader.fetchTypes(typeCallback);
		LoadingDialogManager.showCancelable(this, false);
	}
	
	/**
	 * Needs typeInfo.Sliders to be non-empty, which TypeLoadCallback checks before calling. The
	 * side buffer and the starting selection both equal the slider count, so with 3 sliders the
	 * flow starts at selection 3.
	 */
	final void setupBanner() {
		bannerAdapter = new TopicBannerAdapter(activity, typeInfo.Sliders,
				bannerTitle);
		bannerFlow.setAdapter(bannerAdapter);
		bannerFlow.setSideBuffer(typeInfo.Sliders.size());
		bannerFlow.setFlowIndicator(bannerIndicator);
		bannerFlow.setSelection(typeInfo.Sliders.size());
		bannerFlow.setTimeSpan(5000);
		bannerFlow.startAutoFlow();
		refreshBanner();
	}
	
	final void showTabs(){
		// Passes typeInfo directly.
		TabFragment tabFragment = new TabFragment(activity, typeInfo);
		getSupportFragmentManager().beginTransaction()
		.replace(R.id.content_frame, tabFragment).commit();
	}

	/**
	 * Re-applies the sliders and shows the first slider's title; get(0) needs at least one slider.
	 */
	public void refreshBanner() {
		bannerAdapter.setItems(typeInfo.Sliders);
		bannerFlow.setSideBuffer(typeInfo.Sliders.size());
		bannerFlow.setSelection(typeInfo.Sliders.size());
		bannerIndicator.remeasure();
		bannerTitle.setText(typeInfo.Sliders.get(0).Title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// No fragment is restored: showTabs builds the tabs again, and a goods page could not be
		// rebuilt without its type.
		super.onCreate(null);
		setContentView(R.layout.activity_order_main);
		activity = this;
		loadType();
		findViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TitleBarController.getInstance().init(this);
		TitleBarController.getInstance().showMainTitle();
	}

	/**
	 * Non-null while a tip is on screen, which blocks another tip until it is cleared.
	 */
	AnimatorType tipAnimation;
	Runnable dismissTask = new DismissTypeTipTask(this);
	
	Handler tipHandler = new TypeTipHandler(this);
}
