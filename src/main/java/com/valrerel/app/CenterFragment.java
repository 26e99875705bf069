/*
 * Home screen fragment that binds the banner carousel, the navigation buttons, nine channel
 * buttons and the search box, and launches ArticleListActivity for a chosen channel. onCreateView
 * sets homeActivity before the bind methods run, because the listeners and the banner adapter read
 * it. Clicks go to small listener classes that hold this fragment and write back into its
 * package-level fields, such as personPopup and the centerPerson views. Banner data comes from
 * HomeActivity.banners, and refreshBanner re-reads it after the activity reloads it.
 */
package com.valrerel.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrerel.app.widget.BannerAdapter;
import com.valrerel.app.widget.ViewFlow;
import com.valrerel.app.widget.ViewFlowCircleIndicator;

public class CenterFragment extends Fragment {
	/**
	 * Host activity, cast in onCreateView; the listeners reach it through this field.
	 */
	HomeActivity homeActivity;

	FrameLayout bannerView;
	ViewFlow bannerFlow;
	BannerAdapter bannerAdapter;
	ViewFlowCircleIndicator bannerIndicator;
	TextView bannerTitle;

	/**
	 * Created by CenterButtonClickListener on each button 5 click and dismissed by
	 * PersonPopupClickListener.
	 */
	PopupWindow personPopup;
	ImageButton navMenuButton;
	ImageButton navSettingButton;
	LinearLayout centerBtnView;
	LinearLayout centerBtn01, centerBtn02, centerBtn03, centerBtn04,
            centerBtn05, centerBtn06, centerBtn07, centerBtn08, centerBtn09;
	LinearLayout centerPerson01, centerPerson02, centerPerson03, centerPerson04;
	ImageView searchButton;
	EditText searchEditor;

	/**
	 * One shared instance serves buttons 2 to 9 and the search button, and it branches on the view
	 * id.
	 */
	private OnClickListener centerListener = new CenterButtonClickListener(this);
	OnClickListener personListener = new PersonPopupClickListener(this);

	/**
	 * Passes the channel to ArticleListActivity as the extras channel_id, channel_name,
	 * channel_url and is_search.
	 */
	void openChannel(int channelId, String channelName, String channelUrl,
			boolean searchBool) {
		Intent intent = new Intent(homeActivity, ArticleListActivity.class);
		intent.putExtra("channel_id", channelId);
		intent.putExtra("channel_name", channelName);
		intent.putExtra("channel_url", channelUrl);
		intent.putExtra("is_search", searchBool);
		startActivity(intent);
	}

	private void bindCenterButtons(View contentView) {
		bannerView = (FrameLayout) contentView.findViewById(R.id.bannerview);

		navMenuButton = (ImageButton) contentView.findViewById(R.id.navMenuBtn);
		navSettingButton = (ImageButton) contentView.findViewById(R.id.navSettingBtn);

		centerBtnView = (LinearLayout) contentView.findViewById(R.id.center_btn_view);
		centerBtn01 = (LinearLayout) contentView.findViewById(R.id.center_btn01);
		centerBtn02 = (LinearLayout) contentView.findViewById(R.id.center_btn02);
		centerBtn03 = (LinearLayout) contentView.findViewById(R.id.center_btn03);
		centerBtn04 = (LinearLayout) contentView.findViewById(R.id.center_btn04);
		centerBtn05 = (LinearLayout) contentView.findViewById(R.id.center_btn05);
		centerBtn06 = (LinearLayout) contentView.findViewById(R.id.center_btn06);
		centerBtn07 = (LinearLayout) contentView.findViewById(R.id.center_btn07);
		centerBtn08 = (LinearLayout) contentView.findViewById(R.id.center_btn08);
		centerBtn09 = (LinearLayout) contentView.findViewById(R.id.center_btn09);

		searchButton = (ImageView) contentView.findViewById(R.id.search_button);
		searchEditor = (EditText) contentView.findViewById(R.id.search_editer);

		navMenuButton.setOnClickListener(new NavMenuClickListener(this));
		navSettingButton.setOnClickListener(new NavSettingClickListener(this));

		// Button 1 gets its own listener because it opens the chat room instead of a channel list.
		centerBtn01.setOnClickListener(new ChatroomClickListener(this));
		centerBtn02.setOnClickListener(centerListener);
		centerBtn03.setOnClickListener(centerListener);
		centerBtn04.setOnClickListener(centerListener);
		centerBtn05.setOnClickListener(centerListener);
		centerBtn06.setOnClickListener(centerListener);
		centerBtn07.setOnClickListener(centerListener);
		centerBtn08.setOnClickListener(centerListener);
		centerBtn09.setOnClickListener(centerListener);

		searchButton.setOnClickListener(centerListener);
	}

	private void bindBanner(View contentView) {
		bannerFlow = (ViewFlow) contentView.findViewById(R.id.bannerview_viewflow);
		bannerIndicator = (ViewFlowCircleIndicator) contentView.findViewById(R.id.bannerview_viewflowindic);
		bannerTitle = (TextView) contentView.findViewById(R.id.bannerview_viewflowtitle);
		
		// The side buffer and the starting selection both equal the banner count, for example 4
		// for four banners; auto flow then starts with a time span of 6000.
		bannerAdapter = new BannerAdapter(homeActivity, homeActivity.banners, bannerTitle);
		bannerFlow.setAdapter(bannerAdapter);
		bannerFlow.setSideBuffer(homeActivity.banners.size());
		bannerFlow.setFlowIndicator(bannerIndicator);
		bannerFlow.setSelection(homeActivity.banners.size());
		bannerFlow.setTimeSpan(6000);
		bannerFlow.startAutoFlow();
	}
	
	/**
	 * Reloads the adapter from homeActivity.banners and resets the side buffer and selection to
	 * the new count. bindBanner must have run first, or these fields are null.
	 */
	public void refreshBanner() {
		bannerAdapter.setBanners(homeActivity.banners);
		bannerFlow.setSideBuffer(homeActivity.banners.size());
		bannerFlow.setSelection(homeActivity.banners.size());
		bannerIndicator.refresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.center_view, null);
		homeActivity = (HomeActivity) getActivity();
		bindCenterButtons(contentView);
		bindBanner(contentView);
		return contentView;
	}
}
