/*
 * Shows a two-page message screen in a pager: private conversations and system messages, the
 * latter with pull-up paging. onCreate sends signed-out users to login and finishes. Otherwise it
 * sets a page size of 100 and builds both pages, each starting its load through MessageApi as it
 * is built. Tabs, page changes, list clicks and refreshes are handled by listener classes
 * constructed with this activity. When a chat returns RESULT_OK under request code 0, the row at
 * chatPosition is updated in place with the returned last message and the current time.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.EmojiHelper;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.db.entity.SystemMessage;
import com.jalnorix.bbs.http.api.MessageApi;
import com.jalnorix.bbs.http.response.UserListResponse;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.ui.adapter.ImagePagerAdapter;
import com.jalnorix.bbs.ui.adapter.PersonalMessageAdapter;
import com.jalnorix.bbs.ui.adapter.PersonalMessageViewHolder;
import com.jalnorix.bbs.ui.adapter.SystemMessageAdapter;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;
import com.jalnorix.lib.widget.MyViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageActivity extends BaseActivity {
	private MyHeaderChildLayout header;

	View privateTabLine;
	View systemTabLine;
	MyViewPager viewPager;

	private ImagePagerAdapter pagerAdapter;
	private List<View> pageViews;
	private PullToRefreshListView privatePullList;
	PullToRefreshListView systemPullList;
	ListView privateListView, systemListView;
	private View privateView, systemView;
	MessageApi messageApi;
	/**
	 * pageSize is set to 100 in onCreate and passed with each system-message request.
	 */
	int pageSize, loadedCount = 0;
	int unreadCount = 0;
	String title;
	List<SystemMessage> systemMessages;
	PersonalMessageAdapter userListAdapter;
	SystemMessageAdapter chatAdapter;
	/**
	 * Position in the private list of the chat being updated; -1 means no row.
	 */
	int chatPosition = -1;

	/**
	 * ListView only keeps views for visible rows, so the adapter position becomes a child index by
	 * subtracting the first visible position. For example, position 7 with first visible 5 gives
	 * child 2, and a negative index (including chatPosition -1) is skipped.
	 */
	private void updateChatItem(int position, Intent chatIntent) {
		int first = privateListView.getFirstVisiblePosition();
		if(position - first >= 0){
			View view = privateListView.getChildAt(position - first);
			PersonalMessageViewHolder viewHolder = (PersonalMessageViewHolder) view.getTag();
			if(viewHolder != null){
				// Emoji in the returned text become spans. The time shows now, divided by 1000
				// because formatTime expects seconds.
				SpannableString lastChatContent = EmojiHelper.toEmojiSpannable(
						context,
						chatIntent.getStringExtra("lastChatContent"));
				viewHolder.lastChatContent.setText(lastChatContent);
				viewHolder.lastChatTime.setText(formatTime(System
						.currentTimeMillis() / 1000L));
			}
		}
	}

	private void initViews() {
		header = (MyHeaderChildLayout) findViewById(R.id.header);
		header.setBtnBackOnClickListener(new MessageCloseClickListener(this));
		viewPager = (MyViewPager) findViewById(R.id.viewPager);

		findViewById(R.id.tv_msg).setOnClickListener(
				new MessageTabClickListener(this));
		findViewById(R.id.tv_sys_msg).setOnClickListener(
				new SecondTabClickListener(this));
		privateTabLine = findViewById(R.id.msg_line1);
		systemTabLine = findViewById(R.id.msg_line2);
		
		//私信 
		privateView = View.inflate(MessageActivity.this, R.layout.msg_private_view, null);
		privatePullList = (PullToRefreshListView)privateView.findViewById(R.id.ptrl_private_msg);
		// Pull-to-refresh is off for the private list; the system list below allows pulling only
		// from the end.
		privatePullList.setMode(PullToRefreshBase.Mode.DISABLED);
		privateListView = privatePullList.getRefreshableView();
		privateListView.setCacheColorHint(0);
		privateListView.setDivider(getResources().getDrawable(R.drawable.listview_divider_line));  
		privateListView.setDividerHeight(1); 
		privateListView.setSelector(R.drawable.userinfo_btn_pass_xml);
		privateListView.setEmptyView(privateView.findViewById(R.id.tv_no_item_private));	
		// Needs privateListView configured, so this call must stay after the setup above.
		this.loadPrivateMessages();
		
		//系统消息
		systemView = View.inflate(MessageActivity.this, R.layout.msg_system_view, null);
		//上拉加载更多
		systemPullList = 
				(PullToRefreshListView) systemView.findViewById(R.id.ptrl_system_msg);
		systemPullList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		systemPullList.setOnRefreshListener(new SystemMessageRefreshListener(this));
		systemListView = systemPullList.getRefreshableView();
		systemListView.setCacheColorHint(0);
		systemListView.setSelector(R.drawable.userinfo_btn_pass_xml);
		systemListView.setEmptyView(systemView.findViewById(R.id.tv_no_item_sys));	
		systemListView.setDivider(getResources().getDrawable(R.drawable.listview_divider_line));
		systemListView.setDividerHeight(1); 		
		this.loadSystemMessages();
		
		// Insertion order fixes the pager indexes: page 0 is private messages, page 1 is system
		// messages.
		pageViews = new ArrayList<View>();
		pageViews.add(privateView);
		pageViews.add(systemView);
		pagerAdapter = new ImagePagerAdapter(pageViews, getApplicationContext());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * 加载系统消息
	 */
	private void loadSystemMessages() {
		messageApi.getSystemMessages(pageSize, new SystemMessageListCallback(this));		
	}

	private void loadPrivateMessages(){
		// getUserList both returns a response and takes a callback. When the returned response or
		// its Data is null, an adapter with null data is set and no item-click listener is
		// attached.
		UserListResponse resp = messageApi.getUserList(new UserListCallback(this));
		if (resp == null || resp.Data == null) {		
			userListAdapter = new PersonalMessageAdapter (this, null);
			privateListView.setAdapter(userListAdapter);		
		} else{
			userListAdapter = new PersonalMessageAdapter (this, resp.Data);
			privateListView.setAdapter(userListAdapter);		
			//点击跳转私聊页面
			privateListView.setOnItemClickListener(new UserItemClickListener(this, resp));	
		} 
	}
	/**
	 * Takes seconds since the epoch and multiplies by 1000 for Date. For example, 86400 formats as
	 * 01-02 00:00 in a UTC time zone.
	 */
	public String formatTime(long lastChatTime) {
		return new SimpleDateFormat("MM-dd HH:mm")
				.format(new Date(1000 * lastChatTime));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 with RESULT_OK updates a row.
		if (resultCode == RESULT_OK && requestCode == 0) {
			updateChatItem(chatPosition, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Signed-out users are sent to login, and this activity finishes without building any
		// views.
		if (!Globals.isSignedIn) {
			finish();
			UrlRouter.startLoginActivity(context);
			return;
		}
		setContentView(R.layout.activity_message);
		// pageSize and messageApi must be set before initViews, which starts both loads.
		pageSize = 100;
		messageApi = new MessageApi(this);
		initViews();
	}
}
