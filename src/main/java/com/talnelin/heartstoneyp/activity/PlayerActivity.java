/*
 * Full-screen video player that takes an episode, a page url and a title from its intent, turns
 * the episode into one array of timed clip segments per quality, and plays the selected array in
 * the video view with a danmaku overlay. Clip data flows loadContent → parseEpisode →
 * parseVideoSource; the native route fills clipSets and posts a message to playerHandler, while
 * the server route hands an empty list to ClipsResultCallback. startPlayback reads
 * getCurrentClips, and onVideoPrepared then starts the progress timer and the auto-hide thread.
 * Most fields are package-visible because the helper objects built with `this` read and write them
 * as shared state.
 */
package com.talnelin.heartstoneyp.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.valrerel.app.R;
import com.valrerel.app.net.ClipsRequest;
import com.talnelin.heartstoneyp.app.TalnelinApplication;
import com.talnelin.heartstoneyp.bean.Clip;
import com.talnelin.heartstoneyp.bean.ClipsFromSo;
import com.talnelin.heartstoneyp.bean.Data;
import com.talnelin.heartstoneyp.bean.Segs_info;
import com.talnelin.heartstoneyp.bean.User;
import com.talnelin.heartstoneyp.bean.VideoEpisode;
import com.talnelin.heartstoneyp.callback.DanmakuControl;
import com.talnelin.heartstoneyp.callback.LoadCallback;
import com.talnelin.heartstoneyp.callback.TagMarker;
import com.talnelin.heartstoneyp.callback.VideoCallback;
import com.talnelin.heartstoneyp.jni.JNI;
import com.talnelin.heartstoneyp.postview.PostViewHelper;
import com.talnelin.heartstoneyp.util.JsonUtil;
import com.talnelin.heartstoneyp.util.NetUtil;
import com.talnelin.heartstoneyp.widget.DanmakuView;
import com.talnelin.heartstoneyp.widget.VideoView;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.lib.common.Md5Utils;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the touch, seek-bar, danmaku-control, load and media-info listener, so
 * those callbacks arrive here; click, gesture, timer and handler events go to the helper objects
 * built in initListeners and bindViews.
 */
public class PlayerActivity extends BaseActivity implements View.OnTouchListener,
		SeekBar.OnSeekBarChangeListener, DanmakuControl, LoadCallback, MediaPlayer.OnInfoListener {

	/**
	 * Extra key under which openArticle passes the article url to the home activity.
	 */
	private static final String KEY_EXTRA_URL = "url";

	private ListView moshiList;

	/**
	 * Static copy of acId, readable without an instance; it keeps its last value until an intent
	 * carrying "acId" replaces it.
	 */
	static public String currentAcId;

	/**
	 * Set in initData; startPlayback finishes through this reference when no clip array is
	 * available.
	 */
	static Activity activity;

	private int screenHalfHeight;

	private int densityPx;

	AudioManager audioManager;

	private int initialMaxVolume;// 最大音量

	private int screenHalfWidth;

	// 滑动距离及坐标
	float touchDownX = 0;
	float touchUpX = 0;
	PopupWindow popupWindow;

	ImageView pauseButton;
	ImageView playButton;
	private ImageView backButton;
	ImageView danmakuOffButton;
	ImageView danmakuOnButton;
	private ImageView danmakuPostButton;
	private ImageView moshiButton;
	private ImageView ratioButton;
	private ImageView brightnessButton;
	private ImageView infoButton;
	/**
	 * Its visibility is the single state toggleControls reads: GONE means the controls are hidden.
	 */
	View contentLayer;
	View videoInfoPanel;
	View loadingMask;
	private GifView loadingGif;

	SeekBar seekBar;
	private TextView durationText;
	private TextView seekText;
	private TextView nameText;
	TextView infoText;
	TextView positionText;
	TextView speedText;// 网速
	VideoEpisode videoEpisode;
	Handler infoHandler;
	Handler messageHandler;

	private Thread autoHideThread;

	VideoView videoView;

	TalnelinApplication app;

	VideoCallback videoCallback;
	DanmakuView danmakuView;

	private GestureDetector gestureDetector;

	Handler uiHandler;
	private TagMarker stateListener;

	/**
	 * Indexed by currentIndex in hide(), so with three entries currentIndex must stay within 0..2
	 * there.
	 */
	String[] qualityNames;
	/**
	 * What parseVideoSource posts to playerHandler after the native parse, for success or for no
	 * result.
	 */
	private static final int MSG_SEARCH_SO_PARSE_READY = 2;// 视频解析成功
	private static final int MSG_SEARCH_SO_PARSE_FAILED = -4;// 视频解析失败

	/**
	 * One Clip array per entry of the parse result, in parse order; null until a parse succeeds,
	 * which loadContent reads as "parse needed", but getCurrentClips calls size() on it directly.
	 */
	ArrayList<Clip[]> clipSets = null;// 点播请求结果集合
	private Timer progressTimer;
	private TimerTask progressTask;

	/**
	 * Created at field initialisation, so both handlers exist before any init method runs.
	 */
	Handler playerHandler = new PlayerMessageHandler(this);
	Handler speedHandler = new SpeedHandler(this);

	RelativeLayout volumeLayout;
	TextView volumePercentText;

	AudioManager volumeAudio;

	ImageView volumeIcon;
	int currentIndex;
	private TextView resolutionText;
	private TextView frameRateText;
	private TextView bitRateText;
	PostViewHelper postViewHelper;

	private int durationHours;
	private int durationMinutes;
	private int durationSeconds;
	private int durationTotalSeconds;
	private int initialVolume;

	private int pendingRatio = -1;
	private float pendingBrightness = -1.0f;

	int currentVolume;

	int seekPosition;

	int maxVolume;
	int controlTimeout;

	int initialX = -10000;
	int initialY = -10000;
	int pendingAction;

	boolean pendingResume = false;

	long lastEventTime = -1L;

	boolean muted = false;

	boolean isTracking = false;

	/**
	 * Set by onBackPressed and by onDestroy.
	 */
	boolean backPressed = false;// 是否按下回退键

	boolean isLive = false;

	/**
	 * Cleared in initData and set by exitPlayer and onDestroy.
	 */
	boolean exiting = false;

	boolean firstRun = true;

	/**
	 * True while the post panel is shown: onPlayerPaused sets it and resetPlayerState clears it.
	 */
	boolean postVisible = false;

	/**
	 * Text for infoText: loadContent appends the parsing notice to it and hide() replaces it.
	 */
	String infoMessage = "";

	/**
	 * Latest seek target in milliseconds, written by onProgressChanged and by the swipe branch of
	 * onTouch before uiHandler message 3 is sent.
	 */
	long progressMs = 0L;

	int seekOffset = 0;

	int retries;
	int pendingProgress = 0;

	int retryCount = 0;

	/**
	 * Used as the signed request url on the server route and forwarded by openArticle as
	 * "url_video".
	 */
	String videoUrl = "";// 地址

	private String videoName = "";// 名字

	private String articleUrl = "";// 社区地址

	int screenWidthPx = 0;
	int screenHeightPx = 0;
	boolean hasGesture = false;

	float displayWidth;

	int displayHeight;

	List<TextView> floatingTexts;

	FrameLayout frameLayout;

	List<String> qualityList;

	long savedPosition;

	ContentReceiver contentReceiver;

	List<String> moshiNames;

	private FrameLayout controlLayout;
	int popupAnchorHeight;

	int screenWidth;

	/**
	 * Starts at 0, the automatic level in setBrightness; onVideoPrepared applies it again on every
	 * prepare.
	 */
	int brightnessLevel = 0;

	String acId;

	int pendingSeek;

	private View.OnClickListener clickListener;

	// Kept by the helper classes: gesture, control lock, first play, position display, popup timer.
	boolean touchDown, paused, controlsLocked, playStarted, skipOneSource;
	int scrollAxis, ratioIndex, hours, minutes, seconds, totalSeconds;
	Handler delayHandler;
	User currentUser;

	/**
	 * onTouch posts hideRunnable to this handler 3 seconds after the finger lifts while the volume
	 * layout is shown.
	 */
	Handler hideHandler = new InfoHideHandler(this);

	Runnable hideRunnable = new DelayedMessageRunnable(this);

	/**
	 * Play and pause share one slot and only one is visible; the pause button showing means
	 * playback is running.
	 */
	private void showPauseButton() {
		playButton.setVisibility(View.INVISIBLE);
		pauseButton.setVisibility(View.VISIBLE);
	}

	final void showPlayButton() {
		playButton.setVisibility(View.VISIBLE);
		pauseButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shows the post panel while paused and ends any seek-bar tracking state.
	 */
	final void onPlayerPaused() {
		postViewHelper.show();
		postVisible = true;
		isTracking = false;
	}

	/**
	 * Cancels the progress timer when one exists (it is null before the first prepare), stops
	 * danmaku and video, and releases the player before finish, since onDestroy only unregisters
	 * the receiver.
	 */
	private void exitPlayer() {
		exiting = true;
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		danmakuView.stop();
		danmakuView.stop();
		videoView.stop();
		videoView.release();
		finish();
	}

	/**
	 * Re-attaches the shared click listener to every control and registers this activity for
	 * seek-bar, post-view and danmaku events and videoCallback for video events; bindViews and
	 * initListeners must have run first, as every view and listener used here is assigned there.
	 */
	@Override
	public final void onDismiss() {
		infoButton.setOnClickListener(clickListener);
		moshiButton.setOnClickListener(clickListener);
		danmakuPostButton.setOnClickListener(clickListener);
		pauseButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		ratioButton.setOnClickListener(clickListener);
		danmakuOffButton.setOnClickListener(clickListener);
		danmakuOnButton.setOnClickListener(clickListener);
		brightnessButton.setOnClickListener(clickListener);
		postViewHelper.setListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		controlLayout.setOnClickListener(clickListener);
		danmakuView.setOnDanmakuEvent(this);
		videoView.setOnVideoPlayEvent(videoCallback);
		backButton.setOnClickListener(clickListener);
	}

	/**
	 * Showing sets controlTimeout to 10 (initData starts it at 0); hiding goes through
	 * hideControls, which also resets the post panel, and closes the info panel.
	 */
	final void toggleControls() {
		if (contentLayer.getVisibility() == View.GONE) {
			showControls();
			controlTimeout = 10;
		} else {
			hideControls();
			videoInfoPanel.setVisibility(View.GONE);
		}

	}

	/**
	 * A non-null popupWindow is taken to mean the popup exists; only showMoshiPopup assigns it.
	 */
	final void dismissOrShowMoshi() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		} else {
			showMoshiPopup();

		}
	}

	/**
	 * Opens the home activity class from Globals, passing both the article url and the video url.
	 */
	final void openArticle() {
		Intent intent = new Intent(PlayerActivity.this,
				Globals.homeActivityClass);
		intent.putExtra(KEY_EXTRA_URL, this.articleUrl);// 开始跳转页面的网址
		intent.putExtra("url_video", this.videoUrl);// 开始跳转页面的视频网址
		startActivity(intent);
	}

	/**
	 * Adding 0.5 before the int cast rounds to nearest: density 1.5 and 13 dp gives 19.5 + 0.5 =
	 * 20 pixels.
	 */
	int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		int pixels = (int) (density * dp + 0.5f);
		return pixels;
	}

	/**
	 * Every helper is built with `this` so it can reach the activity's shared fields. An existing
	 * progress task is cancelled before replacement so a timer that already holds it stops running
	 * it.
	 */
	@Override
	public final void initListeners() {
		clickListener = new ControlClickListener(this);
		infoHandler = new Handler(new InfoHideCallback(this));
		autoHideThread = new AutoHideThread(this);
		stateListener = new PlayerStateListenerStub(this);
		videoCallback = new PlayerControlCallbackImpl(this);
		if (progressTask != null) {
			progressTask.cancel();
		}
		progressTask = new ProgressTask(this);

		uiHandler = new Handler(new PlayerUiCallback(this));
	}

	/**
	 * A null episode goes down the server route by passing the marker string that parseVideoSource
	 * compares against.
	 */
	private void parseEpisode(VideoEpisode episode) {
		if (episode == null) {
			parseVideoSource("服务器解析", "服务器解析");
		} else {
			String mVideoSource = episode.getSite();
			final String mVideoId = episode.getSource_id();
			parseVideoSource(mVideoSource, mVideoId);
		}
	}

	/**
	 * ClipsResultCallback receives the caller's empty list, which it is given to fill from the
	 * response.
	 */
	private void requestClips(String url, long time, String verCode,
			ArrayList<Clip[]> clipSets) {
		new ClipsRequest(this).requestClips(url, time, verCode, new ClipsResultCallback(
				this, clipSets));
	}

	/**
	 * 
	 * 设置播放或者暂停
	 * 
	 * @param playState
	 */
	void setVideoPlaying(boolean playState) {
		videoView.pause(playState);
	}

	/**
	 * Level 1 sets full brightness, 2 half, 3 one tenth; 0 and any other value set -1, which tells
	 * the window to follow the system setting. Nothing changes until setAttributes writes the
	 * params back.
	 */
	void setBrightness(int brightness) {// 设置屏幕亮度
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		switch (brightness) {
		case 3:
			lp.screenBrightness = 0.1f;
			setBrightnessIcon(R.drawable.brightness_low);
			break;
		case 2:
			lp.screenBrightness = 0.5f;
			setBrightnessIcon(R.drawable.brightness_medium);
			break;
		case 1:
			lp.screenBrightness = 1.0f;
			setBrightnessIcon(R.drawable.brightness_high);
			break;
		default:
		case 0:
			lp.screenBrightness = -1.0f;
			setBrightnessIcon(R.drawable.brightness_auto);
		}
		getWindow().setAttributes(lp);

	}

	/**
	 * Danmaku is paused while loading; mask true also covers the video, as onStopTrackingTouch
	 * does during a seek.
	 */
	void showLoading(boolean mask) {
		loadingGif.setVisibility(View.VISIBLE);
		danmakuView.pause();
		if (mask) {
			loadingMask.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Ignores its argument and returns false, so isDecoderAvailable and initPlayer always receive
	 * false.
	 */
	final boolean checkFlag(int capabilities) {
		return false;
	}

	private void setBrightnessIcon(int resId) {
		brightnessButton.setImageResource(resId);
	}

	final void setRatioIcon(int imageId) {
		ratioButton.setImageResource(imageId);
	}

	/**
	 * Splits milliseconds into two-digit hours, minutes and seconds: 3725000 ms is 3725 s, hour 1,
	 * minute (3725 − 3600) / 60 = 2, second 5, shown as "01:02:05"; hours above 99 print more
	 * digits.
	 */
	private void showSeekTime(int currentTime) {
		int hour = currentTime / 1000 / 3600;
		int minute = (currentTime / 1000 - hour * 3600) / 60;
		int second = (currentTime / 1000) - hour * 3600 - minute * 60;
		seekText.setText(((hour < 10) ? "0" + hour : hour) + ":"
				+ ((minute < 10) ? "0" + minute : minute) + ":"
				+ ((second < 10) ? "0" + second : second));
	}

	/**
	 * Runs on every onStart, so view lookups, volume values and screen size are refreshed each
	 * time the activity returns; it also replaces the gesture detector built in initViews.
	 */
	private void bindViews() {
		gestureDetector = new GestureDetector(this, new PlayerGestureListener(this));
		danmakuOffButton = (ImageView) findViewById(R.id.button_Danmaku_Off);
		danmakuOnButton = (ImageView) findViewById(R.id.button_Danmaku_On);
		danmakuPostButton = (ImageView) findViewById(R.id.button_Danmaku_Post);
		brightnessButton = (ImageView) findViewById(R.id.button_Video_Brightness);
		infoButton = (ImageView) findViewById(R.id.button_Video_Info);
		moshiButton = (ImageView) findViewById(R.id.button_Video__Moshi);
		pauseButton = (ImageView) findViewById(R.id.button_Video_Pause);
		playButton = (ImageView) findViewById(R.id.button_Video_Play);
		ratioButton = (ImageView) findViewById(R.id.button_Video_Ratio);
		contentLayer = findViewById(R.id.contentLayer);
		controlLayout = (FrameLayout) findViewById(R.id.controlView);
		controlLayout.setOnTouchListener(this);
		danmakuView = (DanmakuView) findViewById(R.id.danmakuView);
		loadingGif = (GifView) findViewById(R.id.image_Loading);
		loadingMask = findViewById(R.id.image_Loading_Mask);
		backButton = (ImageView) findViewById(R.id.button_Back);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		durationText = (TextView) findViewById(R.id.text_Video_Duration);
		infoText = (TextView) findViewById(R.id.text_Video_Info);
		nameText = (TextView) findViewById(R.id.text_Video_Name);
		positionText = (TextView) findViewById(R.id.text_Video_Position);
		seekText = (TextView) findViewById(R.id.text_Video_Seek);
		videoView = (VideoView) findViewById(R.id.videoView);
		videoInfoPanel = findViewById(R.id.video_Info);
		bitRateText = (TextView) findViewById(R.id.video_Info_BitRate);
		frameRateText = (TextView) findViewById(R.id.video_Info_FrameRate);
		resolutionText = (TextView) findViewById(R.id.video_Info_Resolution);

		volumeLayout = (RelativeLayout) findViewById(R.id.gesture_volume_layout);
		volumePercentText = (TextView) findViewById(R.id.geture_tv_volume_percentage);
		volumeIcon = (ImageView) findViewById(R.id.gesture_iv_player_volume);

		// 获取系统最大音量
		volumeAudio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Maximum and current music-stream volume, read at bind time for the volume gesture.
		maxVolume = volumeAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 获取当前值
		currentVolume = volumeAudio.getStreamVolume(AudioManager.STREAM_MUSIC);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidthPx = dm.widthPixels;
		screenHeightPx = dm.heightPixels;

	}

	@Override
	public final void initViews() {
		// The layout must be set before any findViewById call.
		setContentView(R.layout.mygmyplayeractivity);
		gestureDetector = new GestureDetector(this, new PlayerGestureListener(this));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public final void initData() {
		// Each extra overwrites its field only when present, so missing ones keep the defaults (""
		// for strings, false for islive).
		activity = this;
		Intent intent = getIntent();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		app = TalnelinApplication.getInstance();
		currentIndex = 0;
		if (intent.getStringExtra("videoEpisode") != null) {
			videoEpisode = JsonUtil.fromJson(
					intent.getStringExtra("videoEpisode"), VideoEpisode.class);
		}

		if (intent.getStringExtra("acId") != null) {
			acId = intent.getStringExtra("acId");
			currentAcId = acId;
		}

		if (true == intent.getBooleanExtra("islive", false)) {
			isLive = true;
		}
		if (intent.getStringExtra("url") != null) {
			videoUrl = intent.getStringExtra("url");
		}
		if (intent.getStringExtra("article_url") != null) {
			articleUrl = intent.getStringExtra("article_url");
		}
		if (intent.getStringExtra("video_name") != null) {
			videoName = intent.getStringExtra("video_name");
			nameText.setText(videoName);
		}

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前值
		initialMaxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取最大值
		screenHalfWidth = getResources().getDisplayMetrics().widthPixels / 2;
		screenHalfHeight = getResources().getDisplayMetrics().heightPixels / 2;
		qualityNames = new String[] { "标清", "高清", "超清" };
		// The cast truncates density, so 1.5 becomes 1 and 2.75 becomes 2; initTitle scales the
		// loading gif by this value.
		densityPx = (int) getResources().getDisplayMetrics().density;
		isTracking = false;
		postVisible = false;
		exiting = false;
		controlTimeout = 0;
		postViewHelper = new PostViewHelper(this);

		displayHeight = getWindowManager().getDefaultDisplay().getHeight();
		displayWidth = getWindowManager().getDefaultDisplay().getWidth();
		floatingTexts = new ArrayList<TextView>();
		qualityList = new ArrayList<String>();
		frameLayout = (FrameLayout) findViewById(R.id.framelayout);
		if (firstRun) {
			firstRun = false;
		}
		speedText = (TextView) findViewById(R.id.sudu2);
		new TickThread(this).start();
	}

	@Override
	public final void loadContent() {
		if (!NetUtil.isConnected(this)) {
			resetPlayerState();
		}
		showLoading(false);
		if (!videoView.isDecoderAvailable(this, checkFlag(currentIndex))) {
			videoCallback.onError(-2);
		}
		infoMessage = infoMessage + getString(R.string.info_Notification_Parsing);
		infoText.setText(infoMessage);
		if (clipSets == null || clipSets.size() == 0) {
			parseEpisode(videoEpisode);
		}
	}

	@Override
	public final void initTitle() {
		hideControls();
		danmakuView.setMode(3);
		loadingGif.setGifImage(R.drawable.image_acnya);
		loadingGif.setShowDimension(densityPx * 65, densityPx * 60);
	}

	@Override
	public final void initState() {
	}

	/**
	 * 解析后的视频地址（切分集合后）
	 * 
	 * @param videoSource
	 *            视频站点来源
	 * @param videoId
	 *            视频资源id
	 */
	public void parseVideoSource(final String videoSource, String videoId) {
		ArrayList<Clip[]> clipSetsTemp = new ArrayList<Clip[]>();
		if (!videoSource.equals("服务器解析")) {
			String url;
			JSONObject json = new JSONObject();
			try {
				json.put("video_source", videoSource);
				json.put("video_id", videoId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			url = JNI.urlParser(json.toString());// 解析后的视频地址
			System.out.println("========----------LocalParser  调用王工so文件解析后的URL为： " + url);

			// Gson returns null for empty input, which leads to the failure message below.
			ClipsFromSo clipsFromSo = new com.google.gson.Gson().fromJson(url, ClipsFromSo.class);
			if (clipsFromSo != null) {
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < clipsFromSo.getData().length; i++) {
					Data mData = clipsFromSo.getData()[i];
					String mTemp = mData.getVideo_ratio();
					if ("LD".equals(mTemp)) {
						list.add("LD");
					}

					if ("HD".equals(mTemp)) {
						list.add("HD");
					}

					if ("SD".equals(mTemp)) {
						list.add("SD");
					}

					// Only sources other than "ikan" get their segment urls rewritten in the loop
					// further down.
					if ("ikan".equals(clipsFromSo.getSource())) {// 当视频来源为ikan时才执行以下方法解析
						Clip[] mClips = new Clip[mData.getSegs_count()];
						for (int j = 0; j < mData.getSegs_count(); j++) {
							Segs_info info = mData.getSegs_info()[j];
							String src = info.getUrl();
							int seconds = info.getSeconds();
							mClips[j] = new Clip(seconds * 1000, src);
						}
						clipSetsTemp.add(mClips);
					} else {
						Clip[] mClips = new Clip[mData.getSegs_count()];
						for (int j = 0; j < mData.getSegs_count(); j++) {
							Segs_info info = mData.getSegs_info()[j];
							String src = info.getUrl();
							int seconds = info.getSeconds();
							String dq;
							// The url gains "&ts=<seconds>" and then the text after its last
							// "/st/": "h/st/a?x=1" with 10 s becomes
							// "h/st/a?x=1&ts=10a?x=1&ts=10".
							src = src + "&ts=" + String.valueOf(seconds);
							dq = src.substring(src.lastIndexOf("/st/") + "/st/"
									.length());
							src = src + dq;
							mClips[j] = new Clip(seconds * 1000, src);
						}
						clipSetsTemp.add(mClips);
					}
				}

				clipSets = clipSetsTemp;
				// The same list is published to the static application key list, which
				// getMoshiNames reads back.
				TalnelinApplication.keyList = qualityList = list;

				playerHandler.sendEmptyMessage(MSG_SEARCH_SO_PARSE_READY);
			} else {
				playerHandler.sendEmptyMessage(MSG_SEARCH_SO_PARSE_FAILED);
			}

		} else {
			final long time = System.currentTimeMillis();
			// The same time value is passed with the request as was hashed into the signature.
			final String verCode = Md5Utils.md5(videoUrl + time + "SIGN_SALT_PLACEHOLDER");

			requestClips(videoUrl, time, verCode, clipSetsTemp);
		}
	}

	@Override
	public boolean handleUrl(String url) {
		return danmakuView.post(getSelf(), url);
	}

	@Override
	public final void hide() {
		String loadedFormat = getString(R.string.info_Danmaku_Loaded);
		Object[] args = new Object[1];
		if (danmakuView != null) {
			args[0] = danmakuView.getCount();
			infoMessage = String.format(loadedFormat, args);
			infoMessage = String.format(
					getString(R.string.info_Notification_Decode),
					new Object[] { qualityNames[currentIndex] });
			infoText.setText(infoMessage);
		}
		startPlayback();
	}

	final boolean isLoadingVisible() {
		return loadingGif.getVisibility() == View.VISIBLE;
	}

	final void resumeVideo() {
		videoView.resume();
	}

	/**
	 * The gif goes away at once and HideViewRunnable runs 500 ms later; new Handler() binds to the
	 * calling thread's looper, so this must be called on a looper thread.
	 */
	final void hideLoadingDelayed() {
		loadingGif.setVisibility(View.GONE);
		Handler handler = new Handler();
		handler.postDelayed(new HideViewRunnable(this),
				500);
	}

	private void showControls() {
		contentLayer.setVisibility(View.VISIBLE);
	}

	final void hideControls() {
		contentLayer.setVisibility(View.GONE);
		resetPlayerState();
	}

	final void resetPlayerState() {
		postViewHelper.clearInput();
		postViewHelper.hide();
		postVisible = false;
		isTracking = false;
	}

	/**
	 * Without metadata every label reads unknown; the bit rate is divided by 1024 with integer
	 * division.
	 */
	final void updateVideoInfo() {
		Metadata metadata = this.videoView.getMetadata();
		if (metadata != null) {
			String videoRes = metadata.getInt(26) + "x"
					+ metadata.getInt(25);
			this.resolutionText.setText("分辨率：" + videoRes);
			this.frameRateText.setText("帧率：" + (int) metadata.getDouble(21)
					+ "帧/秒");
			this.bitRateText.setText("码率：" + metadata.getInt(19) / 1024
					+ "kbps");
		} else {
			this.resolutionText.setText("分辨率：未知");
			this.frameRateText.setText("帧率率：未知");
			this.bitRateText.setText("码率：未知");
		}
	}

	/**
	 * initPlayer, setDataSegments and prepare must run in this order; with no clip array the
	 * activity finishes instead.
	 */
	final void startPlayback() {
		if (getCurrentClips() != null) {
			videoView.initPlayer(this, checkFlag(currentIndex));
			videoView.setDataSegments(getCurrentClips());
			videoView.prepare();
		} else {
			activity.finish();
		}

	}

	/**
	 * Empty gives null and a single set is returned whatever currentIndex is; otherwise the set at
	 * currentIndex is used, so three sets with currentIndex 2 give the third. An index beyond the
	 * size throws.
	 */
	final Clip[] getCurrentClips() {
		return clipSets.size() != 0 ? (clipSets.size() == 1 ? clipSets
				.get(0) : (currentIndex == 0 ? clipSets.get(0)
				: clipSets.get(currentIndex))) : null;
	}

	/**
	 * Duration splits like showSeekTime: 3725 s shows "01:02:05". The seek-bar max is in
	 * milliseconds, matching seekPosition. The timer is replaced and runs progressTask every 1000
	 * ms from now; danmaku start only when some are loaded.
	 */
	final void onVideoPrepared() {
		infoText.setVisibility(View.GONE);
		durationTotalSeconds = (int) (videoView.getVideoDuration() / 1000);
		durationHours = durationTotalSeconds / 3600;
		durationMinutes = (durationTotalSeconds - durationHours * 3600) / 60;
		durationSeconds = durationTotalSeconds - durationHours * 3600
				- durationMinutes * 60;
		durationText.setText((durationHours < 10 ? "0" : "") + durationHours
				+ ":" + (durationMinutes < 10 ? "0" : "") + durationMinutes
				+ ":" + (durationSeconds < 10 ? "0" : "") + durationSeconds);

		seekBar.setMax((int) videoView.getVideoDuration());

		danmakuView.preload(getAppContext(), videoView.getVideoDuration());

		if (this.progressTimer != null) {
			this.progressTimer.cancel();
		}
		this.progressTimer = new Timer();
		this.progressTimer.schedule(this.progressTask, 0, 1000);

		setBrightness(brightnessLevel);
		if (danmakuView.getCount() > 0) {
			danmakuView.start();
		}
		autoHideThread.start();

	}

	/**
	 * Builds a red 36 sp TextView that slides from x = displayWidth to 0 at a random y between 100
	 * and 400 over `time` seconds; it is kept in floatingTexts and the frame layout, and
	 * TextFadeListener receives the view for when the animation ends.
	 */
	public void showDanmaku(String danmu, int time) {

		LinearLayout.LayoutParams mContentLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mContentLp.setMargins(2, 2, 2, 2);

		TextView commentTV = new TextView(this);
		commentTV.setLayoutParams(mContentLp);
		commentTV.setText(danmu);
		commentTV.setTextSize(36);
		commentTV.setTextColor(Color.rgb(255, 0, 0));
		// 生成一个位于屏幕上随机位置的弹幕
		float screenY = (float) Math.round(Math.random() * 300 + 100);
		// 移动动画
		TranslateAnimation ta = new TranslateAnimation(this.displayWidth, 0, screenY,
				screenY);
		ta.setDuration(time * 1000);

		commentTV.setAnimation(ta);

		this.floatingTexts.add(commentTV);

		this.frameLayout.addView(commentTV);

		commentTV.setVisibility(View.VISIBLE);

		ta.setAnimationListener(new TextFadeListener(this, commentTV));

	}

	@Override
	public final void pause() {
		showToast(R.string.info_Danmaku_Post_Failed);
	}

	@Override
	public final void resume() {
		showToast(R.string.info_Danmaku_Post_Success);
		showPauseButton();
		resetPlayerState();
		resumeVideo();
	}

	/**
	 * Live danmaku show on the overlay by themselves, and a refused handshake leaves the loaded
	 * ones: the screen has nothing more to do.
	 */
	@Override
	public final void onDanmakuReceived() {
	}

	@Override
	public final void onUnauthorized() {
	}

	@Override
	public final void onFinish() {
		showPauseButton();
		resetPlayerState();
		resumeVideo();
	}

	/**
	 * Builds a focusable 150 × 300 popup listing the quality names from getMoshiNames, which may
	 * be null.
	 */
	protected void showMoshiPopup() {
		// 利用layoutInflater获得View

		LayoutInflater layoutInflater = getLayoutInflater();

		View pop = layoutInflater.inflate(R.layout.pop_moshi, null, false);

		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		double height = getWindowManager().getDefaultDisplay().getHeight() * 0.44;

		this.popupAnchorHeight = getWindowManager().getDefaultDisplay()
				.getHeight();

		this.popupWindow = new PopupWindow(pop, 150, 300, true);

		moshiNames = this.getMoshiNames();

		moshiList = (ListView) pop.findViewById(R.id.listview_moshi);

		moshiList.setAdapter(new QualityAdapter(this, this, getMoshiNames()));
		moshiList.setOnItemClickListener(new QualityItemClickListener(this));

		pop.setOnTouchListener(new PopupDismissTouchListener(this));

	}

	/**
	 * Returns the application's static key list as is, null when none has been stored.
	 */
	public List<String> getMoshiNames() {
		TalnelinApplication.getInstance();
		List<String> epNumbers = TalnelinApplication.getKeyList();
		if (epNumbers != null) {
			return epNumbers;
		} else {
			return null;
		}
	}

	/**
	 * When the post panel is open, back closes it and resumes playback instead of leaving.
	 */
	@Override
	public final void onBackPressed() {
		backPressed = true;
		if (postViewHelper.isShowing()) {
			showPauseButton();
			resetPlayerState();
			resumeVideo();
		} else {
			exitPlayer();
		}

	}

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backPressed = true;
		exiting = true;
		unregisterReceiver(contentReceiver);
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case 901:
			speedText.setText(extra + "kb/s");
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)// 点击返回键
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onPause() {
		if (videoView != null && videoView.isPlaying()) {
			setVideoPlaying(false);
		}
		super.onPause();
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			seekPosition = progress;
			showSeekTime(seekPosition);
			progressMs = progress;
			uiHandler.sendEmptyMessage(3);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (videoView != null && videoView.isPlayable()) {
			resumeVideo();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		bindViews();
		if (contentReceiver == null) {
			contentReceiver = new ContentReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("danmupostok");
			registerReceiver(contentReceiver, filter);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		isTracking = true;
		seekText.setVisibility(View.VISIBLE);
		setVideoPlaying(false);
		showSeekTime(seekPosition);
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		isTracking = false;
		seekText.setVisibility(View.GONE);
		hideControls();
		showLoading(true);
		danmakuView.setTiming(seekPosition);
		videoView.resume();
		videoView.seekTo((long) seekPosition);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		/** 获得当前手势状态 */
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {// 判定按下
			touchDownX = event.getRawX();

			break;
		}
		case MotionEvent.ACTION_UP: {// 判定抬起
			if (volumeLayout.isShown()) {
				hideHandler.postDelayed(hideRunnable, 3000);
			}
			if (playButton.isShown()) {
				playButton.setVisibility(View.INVISIBLE);
				pauseButton.setVisibility(View.VISIBLE);
			}

			touchUpX = event.getRawX();

			if ((touchDownX > 0) && (touchUpX > 0)
					&& (Math.abs(touchDownX - touchUpX) > 100)) {
				onStopTrackingTouch(this.seekBar);
				progressMs = seekPosition;
				uiHandler.sendEmptyMessage(3);
			}
			break;
		}
		}
		// 手势监听
		return this.gestureDetector.onTouchEvent(event);

	}

}
