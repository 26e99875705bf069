/*
 * Draws danmaku text over the video on a transparent SurfaceView. distributeMessages places the
 * items stored for the current second: scrolling ones into one of ten rows, modes 4 and 5 centred
 * into two stacked fixed lists, writing position and a life counter into each item. updateFrame
 * moves scrolling items and counts every item down until removed, draw paints all lists, and start
 * schedules three timers at 1 s, 40 ms and 25 ms. preload and loadDanmaku reach the danmaku
 * server; post sends on a separate thread.
 */
package com.talnelin.heartstoneyp.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talnelin.heartstoneyp.activity.BaseActivity;
import com.talnelin.heartstoneyp.activity.PlayerActivity;
import com.talnelin.heartstoneyp.bean.ReturnInfo;
import com.talnelin.heartstoneyp.callback.DanmakuControl;
import com.talnelin.heartstoneyp.http.HttpHelper;
import com.talnelin.heartstoneyp.net.NetResponseHandler;
import com.talnelin.heartstoneyp.net.PostMessageApi;
import com.talnelin.heartstoneyp.net.ResponseCallback;
import com.talnelin.heartstoneyp.util.JsonUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class DanmakuView extends SurfaceView
{

	/**
	 * Surface size in pixels; width is where scrolling starts and height anchors bottom-based
	 * baselines.
	 */
	int height;
	int width;
	int rowGap;
	private String videoLength;
	String title;
	String postPayload;
	String startTime;
	String pageUrl;
	String postParam;
	ReturnInfo returnInfo;
	NetResponseHandler danmakuLoader;
	private Timer drawTimer;
	private String videoId;
	
	boolean postEnabled = false;
	int lineIndex = 1;
	public ResponseCallback listener = new DanmakuStateListener(this);
	JsonObject requestParams = null;
	private Timer secondTimer = null; //计时器,每一秒 进行处理
	private TimerTask secondTask = new DanmakuTickTask(this);
	private Timer frameTimer = null; //计时器,每隔40ms，进行文字的移动
	private TimerTask frameTask = new DanmakuRefreshTask(this);
	private RequestCallBack<String> fetchCallback = new DanmakuFetchCallback(this);
	
	int count = 0;
	private TimerTask drawTask = new DanmakuSyncTask(this);
	DanmakuControl eventListener = null;
	/**
	 * Items keyed by whole second of video; distributeMessages reads the entry for timing / 1000.
	 */
	HashMap<Long,ArrayList<DanmakuItem>> messagesByTime = new HashMap<Long,ArrayList<DanmakuItem>>();
	private ArrayList<ArrayList<DanmakuItem>> rows = new ArrayList<ArrayList<DanmakuItem>>();
	private ArrayList<DanmakuItem> topMessages = new ArrayList<DanmakuItem>();
	private ArrayList<DanmakuItem> bottomMessages = new ArrayList<DanmakuItem>();
	private float density;
	/**
	 * Display level: scrolling rows draw when above 1 and fixed lists when above 2, so the default
	 * 3 draws both.
	 */
	private int mode = 3;
	private Paint strokePaint;
	/**
	 * Checked inside each draw and move loop, so clearing it stops a pass midway.
	 */
	boolean running = false;
	boolean started = false;
	private float scale;
	boolean enabled = false;
	private SurfaceHolder holder;
	private Paint fillPaint;

	long timing = 0;
	
	Handler handler = new DanmakuPostHandler(this);
	
	public DanmakuView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		this.density = metrics.density;
		this.scale = this.density;
		// Skipped in the layout editor; at runtime keeps this surface layered above a media
		// surface beneath it.
		if(!isInEditMode())
			setZOrderMediaOverlay(true);
		this.holder = getHolder();
		this.holder.setFormat(PixelFormat.TRANSPARENT);
		this.holder.addCallback(new DanmakuSurfaceCallback(this));
		this.strokePaint = new Paint(); //使在view上画出的文字有阴影感
		strokePaint.setColor(Color.BLACK);
		strokePaint.setStrokeWidth(this.density);
		strokePaint.setStyle(Paint.Style.STROKE);
		fillPaint = new Paint();
	}

	private synchronized void drawTexts(Canvas canvas)
	{
		for(int i = 0; (i < rows.size()) && (running); i++)
		{
			ArrayList<DanmakuItem> row = this.rows.get(i);
			if((row != null) && (row.size() > 0))
			{
				for(int j = 0; (j < row.size()) && (running); j++)
				{
					DanmakuItem item = row.get(j);
					//滚动弹幕，先画描边再画文字
					if(mode > 1)
					{
						// offset is the x position and mode the baseline y written by
						// distributeMessages; stroke and fill share them, so the outline sits
						// around the text.
						float textSize = item.getSize() * scale;
						strokePaint.setTextSize(textSize);
						canvas.drawText(item.getMessage(), item.offset, item.mode,
								this.strokePaint);
						fillPaint.setTextSize(textSize);
						fillPaint.setColor(item.getColor());
						canvas.drawText(item.getMessage(), item.offset, item.mode, this.fillPaint);
					}
				}
			}
		}
	}

	private synchronized void drawList(Canvas canvas, ArrayList<DanmakuItem> items)
	{
		if((items != null) && (items.size() > 0))
		{
			for(int i = 0; (i < items.size()) && (this.running); i++)
			{
				DanmakuItem item = items.get(i);
				if(this.mode > 2)
				{
					this.fillPaint.setTextSize(item.getSize() * this.scale);
					this.fillPaint.setColor(item.getColor());
					canvas.drawText(item.getMessage(), item.offset, item.mode, this.fillPaint);
				}
			}
		}
	}
	
	void broadcastContent(String content, String action)
	{
		Intent intent = new Intent(action);
		intent.putExtra("content", content);
		this.getContext().sendBroadcast(intent);
		System.out.println("DanmakuView 976 发送广播的内容为：" + content);
	}

	/**
	 * Counts a fixed item's life down by 40 per call and drops it once the counter is at -40 or
	 * below; 3000 lasts about 75 calls.
	 */
	synchronized void scrollMessages(ArrayList<DanmakuItem> items)
	{
		if((items != null) && (items.size() > 0))
		{
			for(int i = 0; (i < items.size()) && (running) ; i++)
			{
				DanmakuItem item = items.get(i);
	            //在列表中删除该弹幕
				if(item.color <= -40)
					items.remove(i);
				else
					//修改该弹幕的color值
					item.color = (-40 + item.color);
			}
		}
	}

	
	/**
	 * Appends a fixed suffix to the id, hashes it with hashString and returns the decimal string.
	 */
	private static String sign(String id)
    {
      return String.valueOf(hashString(id + "SALT_PLACEHOLDER"));
    }
    
    private void sortMessages(ArrayList<DanmakuItem> items)
    {
      Collections.sort(items, new DanmakuTimeComparator(this));
    }

	/**
	 * rows is left empty rather than holding ten lists, so resetRows, via setTiming, must run
	 * before distributeMessages places items again.
	 */
	public synchronized void clearMessages()
	{
		messagesByTime.clear();
		rows.clear();
		bottomMessages.clear();
		topMessages.clear();
	}
	
	/**
	 * Once the length is known, connects to the live danmaku push of this video; each pushed
	 * frame carries its danmaku {m, c} beside its code, and the handshake is sent on open.
	 */
	public void preload(Context context, long durationMs)
	{
		// The length is sent in whole seconds: 125400 ms gives "125".
		videoLength = String.valueOf(durationMs / 1000L);
		danmakuLoader = new NetResponseHandler(URI.create(PostMessageApi.DANMAKU_PUSH), listener, handler)
		{
			@Override
			public void onMessage(String message)
			{
				// The frame is parsed into requestParams before the base handler processes it.
				requestParams = JsonUtil.fromJson(message, JsonObject.class);
				super.onMessage(message);
			}
		};
		danmakuLoader.connect();
	}

	/**
	 * Computes h = h * 33 + char over the string with int wraparound; "ab" gives 97, then 97 * 33
	 * + 98 = 3299.
	 */
	private static int hashString(String text)
    {
      int i = 0;
      for (int j = 0; ; j++)
      {
        int k = text.length();
        if (j >= k)
          return i;
        i = i + (i << 5) + text.charAt(j);
      }
    }
	
	//生成握手消息
    final String getHandshakeMessage()
    {
      // Returns null without a client id; otherwise the parameters are serialised to a JSON string
      // and nested as the command of an auth request, using videoId from loadDanmaku and
      // videoLength from preload.
      String clientId = com.talnelin.heartstoneyp.util.ClientIdUtil.getClientId();
      if (clientId != null)
      {
    	JsonObject params = new JsonObject();
        params.addProperty("client_ck", sign(clientId));
        params.addProperty("vid", videoId);
        params.addProperty("vlength", videoLength);
        params.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000L));
        params.addProperty("uname", "guest");
        params.addProperty("client", clientId);
        JsonObject request = new JsonObject();
        request.addProperty("command", JsonUtil.toJson(params));
        request.addProperty("action", "auth");
        return JsonUtil.toJson(request);
      }
      return null;
    }

	final synchronized void distributeMessages()
	{
		ArrayList<DanmakuItem> row = null;
		//根据timing计算秒数
		long second = timing / 1000L;
		// Example: timing 12750 reads key 12.
		ArrayList<DanmakuItem> items = this.messagesByTime.get(second);
		
		if((items != null) && (items.size() > 0))
		{
			for(int i = 0; i < items.size(); i++)
			{
				DanmakuItem item = items.get(i);
				switch(item.getMode())
				{
				// Mode 2 items are not placed and so never shown.
				case 2:
					break;
				case 3: // 顶部
				{
					item.offset = width;
					// color serves as a life counter; moveMessages lowers it 40 per step, so 6000
					// lasts about 150 steps.
					item.color = 6000; //cduration
					item.duration = (int) (item.getSize() * item.getMessage().length() * scale);
					// fontSize is the leftward step per move: width 1080 and duration 420 give 10,
					// covering 1500 px in 150 steps, from x 1080 to -420.
					item.fontSize = (width + item.duration) / 150;
					int j = -1;
					// Each accepting row overwrites j, so j ends at the deepest acceptable row
					// before the first refusing one; rows 0 and 1 empty and row 2 refusing give 1.
					for(int k = 0; (k < 10); k++)
					{
						row = this.rows.get(k);
						if(row.size() > 0)
						{
							DanmakuItem last = row.get(-1 + row.size());
							if(item.offset <= last.getEndTime())
								break;
							if(item.fontSize <= last.fontSize)
								j = k;
							else
							{
								// A faster item is refused when (offset - last end) / speed
								// difference is at most width / its speed, in int division: 300 /
								// 2 = 150 against 1080 / 10 = 108 accepts the row.
								if((item.offset - last.getEndTime()) / (item.fontSize - last.fontSize) <= width / item.fontSize)
									break;
								j = k;
							}
						}
						else
							j = k;
					}
					if(j > -1)
					{
						// Rows count down from the top: j 2, rowGap 50 and size 20 at scale 2 give
						// baseline 140.
						item.mode = (int) (j * this.rowGap + item.getSize() * this.scale);
						// The item joins row j; it is not shown when row 0 refuses.
						this.rows.get(j).add(item);
					}
					break;
				}
				case 4: // 底部
					item.color = 3000; //cduration
					item.duration = (int) (item.getSize() * item.getMessage().length() * this.scale);
					// duration estimates text width as size × characters × scale; width 1080 and
					// duration 300 give x 390, and each item already in topMessages lifts the
					// baseline one rowGap up from the bottom.
					item.offset = ((this.width - item.duration) / 2);
					item.mode = (this.height - (int) (this.topMessages.size() * this.rowGap + item.getSize() * this.scale));
					this.topMessages.add(item);
					break;
				case 5: // 顶部
					item.color = 3000; //cduration
					item.duration = (int) (item.getSize() * item.getMessage().length() * this.scale);
					item.offset = ((this.width - item.duration) / 2);
					// Mode 5 stacks downward from the top, one rowGap per item already in
					// bottomMessages.
					item.mode = (int) (this.bottomMessages.size() * this.rowGap + item.getSize() * this.scale);
					this.bottomMessages.add(item);
					break;
				default:
				{
					item.offset = width;
					item.color = 6000; //cduration
					item.duration = (int) (item.getSize() * item.getMessage().length() * scale);
					item.fontSize = (width + item.duration) / 150;
					// Same row search as mode 3; only the baseline differs, counted up from the
					// bottom.
					int j = -1;
					for(int k = 0; (k < 10); k++)
					{
						row = this.rows.get(k);
						if(row.size() > 0)
						{
							DanmakuItem last = row.get(-1 + row.size());
							if(item.offset <= last.getEndTime())
							{
								item.mode += k * 50;
								break;
							}
							if(item.fontSize <= last.fontSize)
								j = k;
							else
							{
								if((item.offset - last.getEndTime()) / (item.fontSize - last.fontSize) <= width / item.fontSize)
									break;
								j = k;
							}
						}
						else
							j = k;
					}
					if(j > -1)
					{
						int rowOffset = (int) (this.rowGap * j + item.getSize() * this.scale);
						// Example: height 600, rowGap 50, j 2 and text size 50 give 600 - 150 + 20
						// = 470.
						item.mode = this.height - rowOffset;
						item.mode += 20;
						// lineIndex 在 1 到 5 之间循环
						if(lineIndex == 5)
							lineIndex = 1;
						else
							lineIndex++;
						this.rows.get(j).add(item);
					}
					break;
				}
				}
			}
		}
		return;
	}

	//流弹幕
	final void updateFrame()
	{
		moveMessages();
		scrollMessages(this.bottomMessages);
		scrollMessages(this.topMessages);
	}
	
	/**
	 * Each step lowers a scrolling item's counter by 40 and moves it left by its fontSize,
	 * removing it once the counter reaches -40.
	 */
	private synchronized void moveMessages()
	{
		//遍历rows的每一行
		for(int j = 0; (j < rows.size()) && (running); j++)
		{
			//取出这一行
			ArrayList<DanmakuItem> danmakuMessageList = rows.get(j);
			if((danmakuMessageList != null) && (danmakuMessageList.size() > 0))
			{
				for(int k = 0; k < danmakuMessageList.size() && (this.running); k++)
				{
					//从某一行中取出弹幕
					DanmakuItem danmakuItem = danmakuMessageList.get(k);
					//显示时间结束，从该行中删除该弹幕
					if(danmakuItem.color <= -40){
						danmakuMessageList.remove(danmakuItem);
					}else{
						//否则,offset自减fontSize
						danmakuItem.color = (-40 + danmakuItem.color);
						danmakuItem.offset = (-danmakuItem.fontSize + danmakuItem.offset);
					}
				}
			}
		}
	}
	/**
	 * Creates the ten row lists distributeMessages needs and replaces the fixed lists, dropping
	 * everything on screen.
	 */
	final synchronized void resetRows()
	{
		rows.clear();
		for(int i1 = 0; i1 < 10; i1++)
			rows.add(new ArrayList<DanmakuItem>());
		bottomMessages = new ArrayList<DanmakuItem>();
		topMessages = new ArrayList<DanmakuItem>();
	}

	//加载弹幕
	public void loadDanmaku(String id)
	{
		videoId = id;
		// videoId is kept for the handshake; the fetched list goes to fetchCallback.
		String url = HttpHelper.fillParams("http://" + PostMessageApi.DANMAKU_SERVER + "/api/get_msg?video_id=" + id, new Object[0]);
		HttpHelper.getInstance().get(url, null, fetchCallback);
	}

	//发送弹幕
	public boolean post(BaseActivity activity, String message)
	{
		System.out.println("进入DanmakuView的post方法 paramString 为：" + message);
		postParam = message;
		postPayload = message;
		// Start time in seconds: timing 12750 gives "12.75".
		startTime = String.valueOf(timing / 1000.0F);
		pageUrl = PlayerActivity.currentAcId;
		new DanmakuPostThread(this).start();
		// The thread runs after this returns, so the result is postEnabled as it stood before this
		// post.
		return postEnabled;
	}

	//将各类型的弹幕划到view上
	public void draw()
	{
		if((getVisibility() != View.VISIBLE) || (this.holder == null))
			return;
		Canvas canvas = this.holder.lockCanvas();
		if(canvas != null)
		{
			canvas.drawColor(0, PorterDuff.Mode.CLEAR); //清理画布上的所有绘制
			drawTexts(canvas);
			drawList(canvas, bottomMessages);
			drawList(canvas, topMessages);
		}
		if((canvas != null) && (holder != null)){
			holder.unlockCanvasAndPost(canvas);
		}
		return;
	}

	public void hide()
	{
		setVisibility(View.GONE);
	}

	public void pause()
	{
		// Has effect only after start; the draw and move loops stop early while running is false.
		if(started) running = false;
	}

	public void resume()
	{
		if(started) running = true;
	}

	public void show()
	{
		setVisibility(View.VISIBLE);
	}

	//启动计时器
	public void start()
	{
		// The tasks are fields, and a TimerTask can be scheduled only once, so a second start on
		// one view throws IllegalStateException.
		started = true;
		//每隔1s进行一次判断当前秒应该显示的弹幕
		secondTimer = new Timer();
		secondTimer.schedule(secondTask, 0L, 1000L);
		//每隔40ms进行一次刷新操作
		frameTimer = new Timer();
		frameTimer.schedule(frameTask, 0L, 40L);
		//每25ms,进行弹幕划到view上的处理
		drawTimer = new Timer();
		drawTimer.schedule(drawTask, 0L, 25L);
	}
	
	public int getCount()
	{
		return this.count;
	}

	public void stop()
	{
		// Timers are cancelled and the push connection closed; started false keeps resume from
		// setting running again.
		started = false;
		running = false;
		if(secondTimer != null)
			this.secondTimer.cancel();
		if(frameTimer != null)
			this.frameTimer.cancel();
		if(drawTimer != null)
			this.drawTimer.cancel();
		if(this.danmakuLoader != null)
			this.danmakuLoader.close();
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}

	public void setOnDanmakuEvent(DanmakuControl danmakuControl)
	{
		this.eventListener = danmakuControl;
	}

	public void setTiming(long timing)
	{
		// Every timing update also calls resetRows, so items already on screen are dropped.
		this.timing = timing;
		this.resetRows();
	}
}
