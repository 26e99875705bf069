/*
 * Shows the personal screen: a header with avatar, nickname, level, points, check-in state and
 * unread messages, then menu rows and a paged article list. refreshUserState redraws the header
 * from Globals.userInfo on every resume, after login and after check-in. ReloadListTask loads the
 * list first and then calls loadFavorites to fetch one more page. Listener and task classes in
 * this package use the package-private fields declared here.
 */
package com.jalnorix.coc.app.personal;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.net.PagedLoader;
import com.valrerel.app.net.UserManager;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.OnRefreshListener;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.coc.app.CocConfig;
import com.jalnorix.coc.app.R;
import com.jalnorix.lib.common.ImageLoaderHelper;

public class PersonalCenterActivity extends BaseActivity implements OnRefreshListener {
	ImageView avatarView;
	TextView nicknameView;
	TextView pointsView;
	TextView levelView;
	ImageView checkinView;

	LinearLayout userInfoLayout;
	Button loginButton;

	TextView commentCountView;
	TextView collectCountView;
	TextView messageCountView;
	TextView otherView;
	LinearLayout commentLayout;
	LinearLayout collectLayout;
	LinearLayout messageLayout;
	LinearLayout moreLayout;

	MyListView listView;
	
	/**
	 * Pages through the single fixed channel built in initViews; the adapter, the refresh tasks
	 * and loadMore all share this loader.
	 */
	PagedLoader articleList;
	ArticleAdapter adapter;

	private PersonalChangeReceiver changeReceiver;
	LinearLayout loadingView;

	/**
	 * Fills the header from a UserInfoResponse. The avatar view loses its background color only
	 * when an avatar URL is present, and a null nickname or level leaves the old text in place.
	 */
	private void bindUserInfo(UserInfoResponse userInfo) {
		if (avatarView != null && !StringUtils.isEmpty(userInfo.Avatar)) {
			this.avatarView.setBackgroundColor(Color.TRANSPARENT);
			ImageLoaderHelper.displayDefault(this.avatarView, userInfo.Avatar);
		}
		if (userInfo.Nickname != null) {
			nicknameView.setText(userInfo.Nickname);
		}
		// A checked-in user sees the icon selected and can't tap it again; CheckinTask applies the
		// same rule after a check-in.
		checkinView.setSelected(userInfo.HasCheckin);
		checkinView.setClickable(!userInfo.HasCheckin);
		
		if (userInfo.Level != null) {
			levelView.setText("LV " + userInfo.Level);
		}
		pointsView.setText(String.valueOf(userInfo.Point));

		// The label adds both unread counts, so 2 system and 3 private messages show 5 in the
		// highlight color. With none, the plain label and color return.
		if (userInfo != null
				&& (userInfo.UnreadSystemMessageCount > 0 || userInfo.UnreadPrivateMessageCount > 0)) {
			messageCountView.setTextColor(this.getResources().getColor(
					R.color.bbs_highlight_text_color));
			messageCountView.setText("新消息("
					+ (userInfo.UnreadSystemMessageCount + userInfo.UnreadPrivateMessageCount)
					+ ")");
		} else {
			messageCountView.setTextColor(this.getResources().getColor(
					R.color.bbs_normal_text_color));
			messageCountView.setText("消息");
		}
	}

	LoginReceiver loginReceiver;

	private void initViews() {
		userInfoLayout = (LinearLayout) findViewById(R.id.user_info_layout);
		
		avatarView = (ImageView) findViewById(R.id.img_avatar);
		checkinView = (ImageView) findViewById(R.id.img_checkin);
		nicknameView = (TextView) findViewById(R.id.txt_nickname);
		pointsView = (TextView) findViewById(R.id.txt_points);
		levelView = (TextView) findViewById(R.id.txt_user_desc);

		commentCountView = (TextView) findViewById(R.id.txt_count_comments);
		collectCountView = (TextView) findViewById(R.id.txt_count_collect);

		messageCountView = (TextView) findViewById(R.id.txt_count_messages);

		otherView = (TextView) findViewById(R.id.txt_others);

		commentLayout = (LinearLayout) findViewById(R.id.layout_comments);
		collectLayout = (LinearLayout) findViewById(R.id.layout_collect);
		messageLayout = (LinearLayout) findViewById(R.id.layout_messages);
		moreLayout = (LinearLayout) findViewById(R.id.layout_others);

		// One MenuClickListener, built by a field initializer before onCreate runs, serves all
		// five tappable views.
		checkinView.setOnClickListener(clickListener);
		commentLayout.setOnClickListener(clickListener);
		collectLayout.setOnClickListener(clickListener);
		messageLayout.setOnClickListener(clickListener);
		moreLayout.setOnClickListener(clickListener);

		// A fixed channel id and address define what the article list pages through.
		ChannelInfo channelInfo = new ChannelInfo();
		channelInfo.id = 10101;
		channelInfo.url = "http://www.gamesite.example/api/g/cat/?g=coc&id=资讯动态&v=2";
		
		loadingView=(LinearLayout) findViewById(R.id.personal_list_loadview);
		articleList = new PagedLoader(this, channelInfo);
		adapter = new ArticleAdapter(this, articleList);
		
		listView=(MyListView)findViewById(R.id.personal_list_listview);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(this);
		// Pull-down refresh is turned off, although this activity stays registered as the refresh
		// listener.
		listView.setPulldownRefreshEnable(false);//取消下拉刷新
		listView.setOnItemClickListener(new PersonalItemClickListener(this));
		
		// Must follow the listView and loadingView assignments, because execute() runs
		// ReloadListTask.onPreExecute at once on this thread and it touches both views.
		loadData();
		
		
		changeReceiver = new PersonalChangeReceiver(this);
		IntentFilter intentFilter = new IntentFilter(CocConfig.channelRefreshAction);
		registerReceiver(changeReceiver, intentFilter);
	}

	private View.OnClickListener clickListener = new MenuClickListener(this);
	Button backButton;
	Button settingsButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		
		// Listeners and tasks read this field as their context, so it is set before any view gets
		// a listener.
		context = this;
		
		userManager = MainApp.getInstance().accountManager;
		loginReceiver = new LoginReceiver(this);
		registerReceiver(loginReceiver, new IntentFilter(
				"com.jalnorix.bbs.action.LoginSuccess"));

		backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(new PersonalBackClickListener(this));

		initViews();

		// Assigned after initViews. refreshUserState needs it, and onResume only runs after
		// onCreate returns.
		loginButton = (Button) findViewById(R.id.button_login);
		loginButton.setOnClickListener(new LoginClickListener(this));

		settingsButton = (Button) findViewById(R.id.button_settings);
		settingsButton.setOnClickListener(new SettingsClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (loginReceiver != null) {
			unregisterReceiver(loginReceiver);
		}
		
		if (changeReceiver != null) {
			unregisterReceiver(changeReceiver);
		}
	}
	
	@Override
	public void onResume() {
		System.out.println("execyte................");
		// Redraws the header each time the screen returns, so a login or check-in made on another
		// screen shows up.
		refreshUserState();
		super.onResume();
	}
	
	final void refreshUserState() {
		// When logged in but Globals.userInfo is null, the header stays unchanged.
		if (Globals.isLoggedIn) {
			if (Globals.userInfo != null) {
				UserInfoResponse userInfo = Globals.userInfo;
				this.userInfoLayout.setVisibility(View.VISIBLE);
				this.loginButton.setVisibility(View.GONE);

				bindUserInfo(userInfo);
			}
		} else {
			// INVISIBLE rather than GONE keeps the header's space while the login button shows.
			this.userInfoLayout.setVisibility(View.INVISIBLE);
			this.loginButton.setVisibility(View.VISIBLE);
			if (this.avatarView != null) {
				this.avatarView.setImageResource(R.drawable.avatar_default);
				this.avatarView.setBackgroundResource(R.drawable.avatar_bg);
				nicknameView.setText("");
			}
		}
	}
	
	UserManager userManager;
	Context context;
	/**
	 * When false, ReloadListTask loads the first page and then calls loadFavorites; when true, it
	 * loads the next page only.
	 */
	boolean forceReload = false;

	private void loadData() {
		new ReloadListTask(this).execute();
	}

	/**
	 * Starts RefreshAdapterTask, which calls loadMore in the background and redraws the list when
	 * a page arrived.
	 */
	final void loadFavorites() {
		new RefreshAdapterTask(this).execute();
	}

	public boolean loadMore() {
		// Returns false without a request when there is no next page, so RefreshAdapterTask then
		// skips the redraw.
		if (articleList.hasNextPage()) {
			return articleList.loadNextPage();
		}
		return false;
	}

	@Override
	public void onRefresh() {
		new PullRefreshTask(this).execute();
	}

	@Override
	public void onLoadMore() {
		new LoadMoreTask(this).execute();
	}

}
