/*
 * Shows one chat room's messages and lets the user send text, emoji, photo and voice messages.
 * onCreate reads the current room from the app object, subscribes to its push messages, registers
 * a local refresh receiver, builds the views and then loads the history. A refresh broadcast for
 * this room reloads the messages, and the list's load-more callback fetches the latest ones. Photo
 * and voice messages are first added to the message store and shown, then handed to a background
 * thread together with a handler. Recording posts amplitude and countdown runnables on one
 * Handler, which stopRecording removes, while a tag on the toggle button switches between the
 * emoji panel and the soft keyboard.
 */
package com.valrerel.app.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.R;
import com.valrerel.app.json.ChatroomInfo;
import com.valrerel.app.json.MessageInfo;
import com.valrerel.app.json.UserInfo;
import com.valrerel.app.navigation.AppConfig;
import com.valrerel.app.navigation.FileUtils;
import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.navigation.VoiceRecorder;
import com.valrerel.app.receiver.GexinSdkMsgReceiver;
import com.valrerel.app.widget.MyListView;
import com.valrerel.app.widget.OnRefreshListener;
import com.valrerel.app.widget.ScrollLayout;
import com.valrerel.app.widget.ScrollListener;

import java.io.File;

/** 聊天室消息界面 */
public class ChatroomActivity extends BaseActivity implements OnRefreshListener {
	/** 聊天室ID */
	int roomId;
	/** 消息刷新广播接收器对象 */
	ChatroomRefreshReceiver refreshReceiver;
	/** 消息列表适配器对象 */
	ChatroomMessageAdapter messageAdapter;
	/** 视图控件:回复内容输入框 */
	EditText replyEditText;
	/** 视图控件:返回按钮 */
	ImageView backButton;
	/**
	 * Its tag records the emoji panel state: null while the panel is hidden, 1 while it is shown.
	 * toggleFacePanel decides what to do from this tag.
	 */
	ImageView faceToggleButton;
	ImageView addButton;
	/** 视图控件:标题文本 */
	TextView titleText;
	/** 视图控件:发送按钮 */
	Button sendButton;
	Context context;
	/** 输入法管理器对象 */
	InputMethodManager inputMethodManager;
	/** 聊天室对象 */
	ChatroomInfo chatroom;
	/** 消息存储管理器对象 */
	ChatRoomManager messageStore; 
	/** 标题 */
	String title;
	/** 消息列表视图控件 */
	MyListView listView;
	boolean firstLoadFlag = false;
	DisplayMetrics displayMetrics;

	/** 图片显示引擎配置 */
	DisplayImageOptions displayImageOptions;
	
	/** 表情面板 */
	LinearLayout faceView;
	ScrollLayout faceScrollLayout;
	LinearLayout faceIndicatorLayout;
	RelativeLayout faceBar;
	Button faceDeleteButton;
	Button faceEmptyButton;
	Button faceSendButton;
	/**
	 * Holds one dot per emoji page. The current page's dot is disabled and all the others are
	 * enabled, which is how the selected page is marked.
	 */
	ImageView[] indicatorDots;
	/**
	 * Set from the indicator layout's child count, so the layout decides how many emoji pages are
	 * built.
	 */
	int facePageCount;
	int currentFacePage;
	
	/** 表情面板页码指示点击监听器 */
	private View.OnClickListener faceItemClickListener = new TagClickListener(ChatroomActivity.this);
	private ScrollListener faceScrollListener = new PositionListener(ChatroomActivity.this);
	private View.OnClickListener backClickListener = new FinishClickListener(ChatroomActivity.this);
	private View.OnClickListener addClickListener = new LoginOrActionClickListener(ChatroomActivity.this);
	private View.OnClickListener faceToggleListener = new RefreshClickListener(ChatroomActivity.this);
	private View.OnClickListener faceDeleteListener = new BackspaceListener(ChatroomActivity.this);
	private View.OnClickListener faceEmptyListener = new SpaceInsertListener(ChatroomActivity.this);
	private View.OnClickListener faceSendListener = new SendClickListener(ChatroomActivity.this);
	File tempFile;
	String outputPath;
	String cachePath;
	
	/** 切换文字编辑布局按钮 */
	ImageView textPubButton;
	/** 切换语音编辑布局按钮 */
	ImageView tweetPubButton;
	
	/** 标记是否正在录音 */
	boolean recording;
	/** 标记录音计时是否进行中 */
	boolean recordFinished;
	/** 录音文件存放路径 */
	String recordDir;
	/** 录音文件名 */
	String recordFileName;
	/**
	 * Set by stopRecording from recordDir and recordFileName, given as separate path parts.
	 */
	File recordFile;
	/** 录音强度变化间隔周期 */
	private static final long RECORD_AMPLITUDE_TIME_INTERVAL = 300L;
	/** 录音对象 */
	VoiceRecorder recorder;
	/** 消息处理器 */
	Handler handler;
	/** 录音提示布局对象 */
	private FrameLayout recordingHintLayout;
	/** 录音UI：波动视图 */
	RelativeLayout recordAnimArea;
	/** 录音UI：提示文本 */
	TextView recordTimeText;
	/** 录音UI：波动图像视图 */
	private ImageView recordAmplitudeImage;
	/** 录音UI：取消操作视图 */
	private RelativeLayout recordCancelArea;
	/** 录音UI：提示内容太短 */
	RelativeLayout recordTooShortArea;
	/** 录音按钮 */
	Button voiceRecordButton;
	/** 输入框布局 */
	public static LinearLayout messageContainer;
	/** 图片路径 */
	public static final String imageDir = 
			Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConfig.pictureDirName + "/";
	/** 语音发送线程标记 */
	boolean voiceSending = false;
	
	/** 录音波动图像切换线程对象 */
	Runnable amplitudeRunnable = new AmplitudeUpdater(this);
	/**
	 * Posted one second after recording starts and removed again by stopRecording.
	 */
	Runnable hideHintRunnable = new RecordCountdown(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// set view
        setContentView(R.layout.center_chat_chatroom);
        
        context = this;
        // If the image folder cannot be created, only a toast is shown and none of the remaining
        // setup runs.
        if (!FileUtils.createDirectory(getImageDir())) {
        	showShortToast("无法创建资源文件夹，请检查SD卡是否挂载");
        }
        else { 
			// 获取聊天室对象
			chatroom = MainApp.getInstance().chatroomInfo;
			// Without a current room, roomId stays 0 and title stays null, yet the store and views
			// are still built for that id.
			if (chatroom != null) {
				roomId = chatroom.ID;
				// The title is the room name followed by a fixed suffix.
				title = chatroom.Name + "聊天室";
				// 订阅消息推送
				GexinSdkMsgReceiver.subscribeChatRoom(this, roomId);
			}
			
			// The store has to exist before initViews, because the adapter created there reads its
			// messages during construction.
			messageStore = new ChatRoomManager(this, roomId);
			
			// 注册消息刷新广播
			refreshReceiver = new ChatroomRefreshReceiver(this);
			// Registered under a local action string and unregistered in onDestroy.
			MainApp.getInstance().registerLocal(refreshReceiver, 
					"com.valrerel.app.action.ChatroomView_Refresh");
			
			// 初始化图片配置
		    displayImageOptions = new DisplayImageOptions.Builder()
	        	.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
			
	        // 获取输入法服务        
	        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        
			// initViews must run before initFaceView, because the emoji pages are built around
			// replyEditText, which initViews looks up.
			initViews();
			initFaceView();
			
			// The first load passes true; reloads triggered by refresh broadcasts pass false.
			loadMessages(true);
        }
	}

	public View.OnTouchListener voiceTouchListener = new VoiceTouchListener(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {     
	    // Only successful results are handled; requestCode and data are passed on to the
	    // image-sending thread.
	    if (resultCode == RESULT_OK) {      
	    	sendPhotoMessage(requestCode, resultCode, data);
    	} 
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open emoji panel. The activity finishes normally only when the
		// panel is hidden.
		if (faceView != null && faceView.getVisibility() == View.VISIBLE) {
			hideFacePanel();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both banner views on the app object are hidden, but the only check is that the ad banner
		// is non-null.
		if (MainApp.adBanner != null) {
			MainApp.adBanner.setVisibility(View.GONE);
			MainApp.splashBanner.setVisibility(View.GONE);
		}
		// 注销广播
    	MainApp.getInstance().unregisterLocal(refreshReceiver);
    	// The static input container is cleared only if it belongs to this instance, so a newer
    	// chat screen that has already set it keeps its reference.
    	if (messageContainer != null && messageContainer.getContext() == this) {
    		messageContainer = null;
    	}
	}
	
	/** 加载消息
	 * @param isFirstLoad
	 *   是否首次加载 */
	void loadMessages(boolean isFirstLoad) {
		// Each call starts a new task and passes isFirstLoad through unchanged.
		new LoadHistoryTask(ChatroomActivity.this, isFirstLoad).execute();
	}
	
	final void startRecording(String fileName) {
		// Recording starts only if a record directory is set and no recording is running. This
		// method sets neither the recording flag nor recordDir itself.
		if (!StringUtils.isEmpty(recordDir) && !recording) {
			recorder.start(recordDir, fileName);
			// The amplitude runnable first fires after 300 ms and the countdown runnable after one
			// second.
			handler.postDelayed(amplitudeRunnable, RECORD_AMPLITUDE_TIME_INTERVAL);
			handler.postDelayed(hideHintRunnable, 1000L); 
		}
	}
	
	/**
	 * State 0 shows the amplitude animation. State 3 replaces it with the cancel hint. State 1
	 * shows the too-short hint and posts a reset two seconds later. Any other value changes
	 * nothing.
	 */
	void setRecordState(byte state) {
		switch (state) {
		case 0:
			recordAnimArea.setVisibility(View.VISIBLE);
			recordCancelArea.setVisibility(View.GONE);
			break;
		case 3:
			recordAnimArea.setVisibility(View.GONE);
			recordCancelArea.setVisibility(View.VISIBLE);
			break;
		case 1:
			recordTooShortArea.setVisibility(View.VISIBLE);
			recordAnimArea.setVisibility(View.GONE);
			handler.postDelayed(new ResetRecordRunnable(ChatroomActivity.this), 2000L);
			break;
		}
	}

	/**
	 * Looks up the views and attaches the listeners. The same send listener serves both the main
	 * send button and the emoji panel's send button.
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.headview_back);
		titleText = (TextView) findViewById(R.id.headview_title);
		replyEditText = (EditText) findViewById(R.id.msg_reply_content);
		sendButton = (Button) findViewById(R.id.msg_send);
		faceToggleButton = (ImageView) findViewById(R.id.msg_face);
		addButton = (ImageView) findViewById(R.id.msg_add);
		titleText.setText(title);
		
		backButton.setOnClickListener(backClickListener);
		sendButton.setOnClickListener(faceSendListener);
		faceToggleButton.setOnClickListener(faceToggleListener);
		addButton.setOnClickListener(addClickListener);
		
		replyEditText.setOnFocusChangeListener(new ChatFocusListener(ChatroomActivity.this));
		replyEditText.setOnClickListener(new PanelToggleListener(ChatroomActivity.this));
		
		messageAdapter = new ChatroomMessageAdapter(this, messageStore, replyEditText);
		listView = (MyListView) findViewById(R.id.center_listview);
		// Pull-to-refresh at the top is disabled, but the list's load-more callback still reaches
		// onLoadMore.
		listView.setRefreshEnabled(false);
		listView.setAdapter(messageAdapter);
		listView.setonRefreshListener(ChatroomActivity.this);
		messageAdapter.notifyDataSetChanged();
		// Selecting the position equal to the item count scrolls to the bottom, so the newest
		// messages are visible.
		listView.setSelection(listView.getCount());
		
		textPubButton = (ImageView) findViewById(R.id.img_text_pub);
		textPubButton.setOnClickListener(new ViewSwitchClickListener(ChatroomActivity.this));
		tweetPubButton = (ImageView) findViewById(R.id.img_tweet_pub);
		tweetPubButton.setOnClickListener(new LoginStateClickListener(ChatroomActivity.this));
		
		// Created here on the UI thread, so every runnable the recording code posts runs on that
		// thread.
		handler = new Handler();
		recordingHintLayout = (FrameLayout) findViewById(R.id.tweet_pub_voice_rcd_hint_rcding);
		recordAnimArea = (RelativeLayout) findViewById(R.id.tweet_pub_voice_rcd_hint_anim_area);
		recordAmplitudeImage = (ImageView) findViewById(R.id.tweet_pub_voice_rcd_hint_anim);
		recordTimeText = (TextView) findViewById(R.id.tweet_pub_record_status_time_mes);
		recordCancelArea = (RelativeLayout) findViewById(R.id.tweet_pub_voice_rcd_hint_cancel_area);
		recordTooShortArea = (RelativeLayout) findViewById(R.id.tweet_pub_voice_rcd_hint_tooshort);
		// Kept in a static field so it can be reached outside this instance; onDestroy clears it
		// again.
		messageContainer = (LinearLayout) findViewById(R.id.tweet_pub_message);
		voiceRecordButton = (Button) findViewById(R.id.tweet_pub_footbar_recarder);
		voiceRecordButton.setOnTouchListener(voiceTouchListener);
		
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// startRecording and stopRecording both use this recorder, so they depend on initViews
		// having run.
		recorder = new VoiceRecorder();
	}

	private void initFaceView() {
		faceView = (LinearLayout) findViewById(R.id.faceview);
		faceScrollLayout = (ScrollLayout) findViewById(R.id.face_scrolllayout);
		faceIndicatorLayout = (LinearLayout) findViewById(R.id.face_indicator);
		faceBar = (RelativeLayout) findViewById(R.id.face_bar);
		faceDeleteButton = (Button) findViewById(R.id.face_delete);
		faceEmptyButton = (Button) findViewById(R.id.face_empty);
		faceSendButton = (Button) findViewById(R.id.face_send);
		
		faceScrollLayout.setScrollListener(faceScrollListener);
		faceDeleteButton.setOnClickListener(faceDeleteListener);
		faceEmptyButton.setOnClickListener(faceEmptyListener);
		faceSendButton.setOnClickListener(faceSendListener);
		 
		facePageCount = faceIndicatorLayout.getChildCount();
		indicatorDots = new ImageView[facePageCount];
		// Page i gets a FacePanel that inserts into replyEditText. Its dot carries i as its tag,
		// so the dot click listener can tell which page was tapped.
		for (int i = 0; i < facePageCount; i++) {
			faceScrollLayout.addView(new FacePanel(context, replyEditText, i).getView());
			indicatorDots[i] = (ImageView) faceIndicatorLayout.getChildAt(i);
			indicatorDots[i].setEnabled(true);
			indicatorDots[i].setOnClickListener(faceItemClickListener);
			indicatorDots[i].setTag(i);
		}
		
		currentFacePage = 0;
		// Page 0 starts selected, so its dot is disabled. This needs at least one indicator child,
		// because index 0 is read directly.
		indicatorDots[currentFacePage].setEnabled(false);
	}
	
	/**
	 * Setting the tag to 1 before toggling makes toggleFacePanel take its second branch: the
	 * keyboard is shown and the emoji panel is hidden.
	 */
	final void switchToFace() {
		faceToggleButton.setTag(1);
		toggleFacePanel();
	}
	
	private void showFacePanel() {
		faceToggleButton.setImageResource(R.drawable.msg_btn_keyboard);
		faceToggleButton.setTag(1);
		faceView.setVisibility(View.VISIBLE);
	}
	
	private void hideFacePanel() {
		faceToggleButton.setImageResource(R.drawable.msg_btn_face);
		faceToggleButton.setTag(null);
		faceView.setVisibility(View.GONE);
	}
	
	final void toggleFacePanel() {
		// A null tag means the panel is hidden, so the keyboard is hidden and the panel shown.
		// Otherwise the keyboard is shown and the panel hidden.
		if (faceToggleButton.getTag() == null) {
			inputMethodManager.hideSoftInputFromWindow(replyEditText.getWindowToken(), 0);
			showFacePanel();
		} else {
			inputMethodManager.showSoftInput(replyEditText, 0);
			hideFacePanel();
		}
	}

	final void stopRecording() {
		recordCancelArea.setVisibility(View.GONE);
		handler.removeCallbacks(amplitudeRunnable);
		handler.removeCallbacks(hideHintRunnable); 
		recorder.stop();
		recordFile = new File(recordDir, recordFileName);
		// The amplitude image goes back to its lowest level, ready for the next recording.
		recordAmplitudeImage.setImageResource(R.drawable.tweet_amp1);
	}
	
	void selectFacePage(int page_num) {
		// Only a valid page different from the current one changes the selection. With 3 pages,
		// moving from 0 to 2 re-enables dot 0 and disables dot 2, while page 3 or the current page
		// is ignored.
		if (page_num >= 0 && page_num <= facePageCount - 1 && currentFacePage != page_num) {
			indicatorDots[currentFacePage].setEnabled(true);
			indicatorDots[page_num].setEnabled(false);
			currentFacePage = page_num;
		}
	}
	
	/** 清除录音文件 */
	final void deleteRecordFile() {
		File temp = new File(recordDir + recordFileName);
		temp.delete();
	}
	
	/** 获取图片路径 */
	final String getImageDir() {
		return imageDir;
	}
	
	/** 发图片消息 */
	private void sendPhotoMessage(int requestCode, int resultCode, Intent data) {
		UiHandler messageHandler = new UiHandler(ChatroomActivity.this);
		// A logged-in user is required, because user and its Profile are dereferenced without any
		// check.
		UserInfo user = MainApp.getInstance().accountManager.user;
		MessageInfo item = new MessageInfo();
		item.RoomID = roomId;
		item.Sender = user.UserId;
		item.Avatar = user.Profile.Avatar;
		// Content type 1 marks a photo; voice messages use 2.
		item.ContentType = 1;
		messageStore.addMessage(item);
		messageAdapter.notifyDataSetChanged();
		listView.setSelection(listView.getCount());
		// The thread gets the same MessageInfo object that is already in the store, plus a
		// UiHandler to report back through.
		new ImageSendThread(ChatroomActivity.this, requestCode, data, item, messageHandler).start();
	}
	
	/** 发送语音消息 */
	void sendVoiceMessage(byte state, long duration) {
		// Clears the sending flag and hides the amplitude animation before the message is built.
		voiceSending = false;
		recordAnimArea.setVisibility(View.GONE);
		MessageHandler messageHandler = new MessageHandler(ChatroomActivity.this);
		UserInfo user = MainApp.getInstance().accountManager.user;
		MessageInfo item = new MessageInfo();
		item.RoomID = roomId;
		item.Sender = user.UserId;
		item.Avatar = user.Profile.Avatar;
		// Content type 2 marks voice. The duration goes to the send thread together with the item
		// already in the store.
		item.ContentType = 2;
		messageStore.addMessage(item);
		messageAdapter.notifyDataSetChanged();
		listView.setSelection(listView.getCount());
		new SendThread(ChatroomActivity.this, item, duration, messageHandler).start();
	}
	
	/** 设置录音波动图片 */
	void setAmplitude(double amplitude) {
		// The amplitude is cut to an int, and each image covers two values: 0–1 shows the first
		// image and 10–11 the sixth. For example, 5.8 becomes 5 and shows the third image. Values
		// of 12 and above show the seventh.
		switch ((int)amplitude) {
		case 0:
		case 1:
			recordAmplitudeImage.setImageResource(R.drawable.tweet_amp1);
			break;
		case 2:
		case 3:
			recordAmplitudeImage.setImageResource(R.drawable.tweet_amp2);
			break;
		case 4:
		case 5:
			recordAmplitudeImage.setImageResource(R.drawable.tweet_amp3);
			break;
		case 6:
		case 7:
			recordAmplitudeImage.setImageResource(R.drawable.tweet_amp4);
			break;
		case 8:
		case 9:
			recordAmplitudeImage.setImageResource(R.drawable.tweet_amp5);
			break;
		case 10:
		case 11:
			recordAmplitudeImage.setImageResource(R.drawable.tweet_amp6);
			break;
		default:
			recordAmplitudeImage.setImageResource(R.drawable.tweet_amp7);
		}
		
	}
	
	/** 发送消息 */
	public void sendMessage(MessageInfo msg) {
		// Each text message is sent through its own new task.
		new SendMessageTask(ChatroomActivity.this, msg).execute();
	}
	
	/** 当点击键盘以外的时候,关闭键盘 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only press-down events are checked. Every event is still passed to super, so touches
		// still reach the views.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			//点击键盘外区域，隐藏键盘。
			View v = getCurrentFocus();
			// v may be null; isTouchOutsideEditText returns false in that case, so hideKeyboard is
			// never called with it.
			if (isTouchOutsideEditText(v, ev)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/** 选择图片来源 */
	public void showPhotoDialog() {
		// Index 0 is the photo album and index 1 the camera; the listener receives the chosen
		// index.
		CharSequence[] dialogItems = {"手机相册", "手机拍照"};
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setItems(dialogItems, new PictureSourceListener(ChatroomActivity.this));
		dialog.create().show();
	}
	
	/** 隐藏键盘 */
	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
	    // Only a focused EditText counts. When focus is elsewhere or absent, the keyboard is never
	    // hidden here.
	    if (v != null && (v instanceof EditText)) {
	        int[] leftTop = { 0, 0 };
	        v.getLocationInWindow(leftTop);
	        int left = leftTop[0],
	            top = leftTop[1],
	            bottom = top + v.getHeight(),
	            right = left + v.getWidth();
	        // The bounds are strict, so a touch exactly on an edge counts as outside. With a field
	        // at left 0 and width 100, x=50 is inside and x=100 is outside.
	        return ev.getX() > left && ev.getX() < right
	        		&& ev.getY() > top && ev.getY() < bottom ? false : true;
	    }
	    return false;
	}

	/**
	 * Left empty, because pull-to-refresh is disabled in initViews.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Each load-more request fetches the latest messages through a new task.
		new LoadLatestTask(ChatroomActivity.this).execute();
	}
}
