package com.jalnorix.bbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.callback.ObservableListener;
import com.jalnorix.bbs.ui.observer.CodeObserver;
import com.jalnorix.lib.common.ImageLoaderHelper;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.widget.CircleImageView;

/**
 * 首页头部
 * 
 */
public class MyHeaderLayout extends LinearLayout {

	/**
	 * 标题
	 */
	private TextView titleView;

	/**
	 * 返回
	 */
	private ImageView backButton;

	/**
	 * 论坛的图标
	 */
	private ImageView logoView;

	/**
	 * 登录按钮
	 */
	ImageView loginButton;

	/**
	 * 头像按钮
	 */
	private CircleImageView avatarView;

	/**
	 * 用户布局
	 */
	RelativeLayout userLayout;

	/**
	 * 搜索
	 */
	private ImageView searchButton;

	/**
	 * 消息条数
	 */
	TextView msgCountView;

	/**
	 * 消息布局
	 */
	RelativeLayout msgLayout;

	/**
	 * 左右切换按钮组
	 */
	RadioGroup checkGroup;

	/**
	 * 左右切换按钮
	 */
	RadioButton leftRadio;
	RadioButton rightRadio;

	private TypedArray attributes;

	Context context;

	private ObservableListener messageObserver = new HeaderObserver(this);

	View.OnClickListener loginClickListener = new HeaderLoginClickListener(
	        this);

	View.OnClickListener userClickListener = new HeaderRefreshClickListener(
	        this);

	private OnClickListener searchClickListener = new HeaderSearchClickListener(
	        this);

	public MyHeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.forum_header, this);
		this.context = context;
		// Read only inside the constructor, because recycle() runs at its end.
		attributes = context.obtainStyledAttributes(attrs, R.styleable.Header);
		this.bindViews();
		this.initSearch();
		this.applyTitleAttributes();

		// The message observer is wrapped and registered on the shared theme config each time a
		// header is built.
		CodeObserver codeObserver = new CodeObserver(messageObserver);
		Globals.unreadObservable.addObserver(codeObserver);
		attributes.recycle();
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.home_head_title);
		backButton = (ImageView) findViewById(R.id.home_head_back);
		logoView = (ImageView) findViewById(R.id.home_head_logo);
		loginButton = (ImageView) findViewById(R.id.home_head_login);
		userLayout = (RelativeLayout) findViewById(R.id.home_head_user);
		searchButton = (ImageView) findViewById(R.id.home_head_search);
		msgCountView = (TextView) findViewById(R.id.home_head_msg_txt);
		msgLayout = (RelativeLayout) findViewById(R.id.home_head_msg);
		checkGroup = (RadioGroup) findViewById(R.id.rg_check);
		leftRadio = (RadioButton) findViewById(R.id.rb_one);
		rightRadio = (RadioButton) findViewById(R.id.rb_two);
		avatarView = (CircleImageView) findViewById(R.id.home_head_portrait);

		// All optional parts start hidden. The branch below and later show or set calls reveal
		// them.
		backButton.setVisibility(View.GONE);
		logoView.setVisibility(View.GONE);
		this.userLayout.setVisibility(View.GONE);
		msgLayout.setVisibility(View.GONE);
		checkGroup.setVisibility(View.GONE);

		// The user area shows only when both conditions hold. Otherwise the login button is shown
		// and gets the listener held at this moment.
		if (Globals.isSignedIn && Globals.userInfo != null) {
			loginButton.setVisibility(View.GONE);
			userLayout.setVisibility(View.VISIBLE);
			userLayout.setOnClickListener(userClickListener);
			ImageLoaderHelper.displayRounded(avatarView,
			        Globals.userInfo.Avatar,
			        R.drawable.selector_headview_user_avatar);
			// Private and system unread counts are added, so 2 and 3 show "5". A total of zero or
			// less hides the badge.
			int unreadMessage = Globals.userInfo.UnreadPrivateMessageCount
			        + Globals.userInfo.UnreadSystemMessageCount;
			if (unreadMessage <= 0) {
				msgLayout.setVisibility(View.GONE);
			} else {
				msgLayout.setVisibility(View.VISIBLE);
				msgCountView.setText("" + unreadMessage);
			}

		} else {
			loginButton.setVisibility(View.VISIBLE);
			userLayout.setVisibility(View.GONE);
			loginButton.setOnClickListener(loginClickListener);
		}

	}

	/**
	 * 初始化搜索按钮
	 */
	private void initSearch() {
		searchButton.setOnClickListener(searchClickListener);
	}

	/**
	 * 应用属性值
	 */
	private void applyTitleAttributes() {
		String text = attributes.getString(R.styleable.Header_text);
		boolean isShow = attributes.getBoolean(R.styleable.Header_textVisible,
		        true);
		titleView.setText(text);
		titleView.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * Replaces any title text with the forum name and hides the back button.
	 */
	public void showLogo() {
		logoView.setVisibility(View.VISIBLE);
		titleView.setText(context.getString(R.string.forum_name));
		backButton.setVisibility(View.GONE);
	}

	/**
	 * Hides the title and selects the right tab. Any check listener already set fires for that
	 * change.
	 */
	public void showRadioTabs(String left, String right) {
		this.checkGroup.setVisibility(VISIBLE);
		titleView.setVisibility(GONE);
		this.leftRadio.setText(left);
		this.rightRadio.setText(right);
		this.setSelectCheckIsLeft(false);
	}

	public void hideUser() {
		this.userLayout.setVisibility(View.GONE);
	}

	public void hideSearch() {
		this.searchButton.setVisibility(View.GONE);
	}

	/**
	 * 设置返回事件监听器
	 * 
	 * @param clickListener
	 */
	public void setBtnBackOnClickListener(OnClickListener clickListener) {
		// A null listener shows the logo and leaves the back button as it was.
		if (clickListener != null) {
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(clickListener);
			logoView.setVisibility(View.GONE);
		} else {
			logoView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置登陆点击事件监听器
	 * 
	 * @param clickListener
	 */
	public void setBtnLoginOnClickListener(OnClickListener clickListener) {
		// Only replaces the stored field. A null listener is ignored.
		if (clickListener != null) {
			this.loginClickListener = clickListener;
		}
	}

	/**
	 * 设置搜索按钮点击事件监听器
	 * 
	 * @param clickListener
	 */
	public void setBtnSearchOnCllickListener(OnClickListener clickListener) {
		// A non-null listener shows the button again even after hideSearch(). A null one changes
		// nothing.
		if (clickListener != null) {
			searchButton.setVisibility(VISIBLE);
			searchButton.setOnClickListener(clickListener);
		}
	}

	/**
	 * Only replaces the stored field. A null listener is ignored.
	 */
	public void setBtnUserOnClickListener(OnClickListener clickListener) {
		if (clickListener != null) {
			this.userClickListener = clickListener;
		}
	}

	public void setOnHeaderCheckListener(RadioSelectionListener listener) {
		if (listener != null) {
			// The caller's listener is wrapped together with this layout. A null listener keeps
			// the previous one.
			this.checkGroup.setOnCheckedChangeListener(new RadioCheckListener(
			        this, listener));
		}
	}

	/**
	 * 选择左右按钮
	 */
	public void setSelectCheckIsLeft(boolean isLeft) {
		// Inside the RadioGroup, checking one button unchecks the other.
		if (isLeft)
			leftRadio.setChecked(true);
		else
			rightRadio.setChecked(true);

	}

	/**
	 * 设置文本
	 * 
	 * @param text
	 */
	public void setTitleText(String text) {
		// Empty text is ignored, so the current title stays.
		if (!StringUtils.isEmpty(text)) {
			titleView.setText(text);
		}
	}
}
