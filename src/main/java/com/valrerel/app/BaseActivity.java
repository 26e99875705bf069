/*
 * Base activity that routes push payload links, opens articles, shows toasts, starts the push,
 * update and feedback services, and reports pause and resume to the analytics and push libraries.
 * handlePushIntent reads and clears the static payload text left by GexinSdkMsgReceiver, so each
 * payload is acted on at most once; subclasses reach it through handleIntent. onResume and onPause
 * keep the static isForeground flag in step with the lifecycle. backToExit lets a subclass turn
 * the back key into a full app exit.
 */
package com.valrerel.app;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.igexin.sdk.PushManager;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.navigation.ArticleOpener;
import com.valrerel.app.navigation.ExitUtils;
import com.valrerel.app.navigation.LinkRouter;
import com.valrerel.app.navigation.StringUtils;
import com.valrerel.app.receiver.GexinSdkMsgReceiver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.net.URLDecoder;

public class BaseActivity extends FragmentActivity {

	/**
	 * Activity class that handlePushIntent launches for portal article links; it is static, so
	 * every activity shares it.
	 */
	public static Class<?> articleClass = ArticleActivity2.class;
	public static String messageReceivedAction = "18touch-Template-Danji.MESSAGE_RECEIVED_ACTION";
    /**
     * Set true in onResume and false in onPause; being static, it reflects the latest of these
     * calls from any activity.
     */
    public static boolean isForeground = false;

	/**
	 * When true, onBackPressed exits the whole app through ExitUtils instead of finishing this
	 * activity.
	 */
	boolean backToExit = false;

	// Opens the link left by the push receiver; returns true only when it was opened inside the app.
	public static boolean handlePushIntent(Context context) {
		boolean result = true;
		String text = GexinSdkMsgReceiver.payloadText;
		// Clears the shared payload before handling it, so a later call does not open the same
		// link again, even if decoding fails.
		GexinSdkMsgReceiver.payloadText = "";
		if (!StringUtils.isEmpty(text)) {
			try {
				text = URLDecoder.decode(text, "utf-8");
				if (text.startsWith("http://tq.portal.example")) {
					LinkRouter.openCenterHome(context, text);
					return result;
				} else if (text.startsWith("http://www.portal.example") && text.endsWith(".html")) {
					// Example: a portal page named abc.html becomes the post API URL with n=abc,
					// after the host prefix and the .html suffix are removed.
					text = String.format("http://www.portal.example/api/g/post/?n=%s", text.replace("http://www.portal.example/", "").replace(".html", ""));
					Intent intent = new Intent(context, articleClass);
					intent.putExtra("url", text);
					context.startActivity(intent);
					return result;
				} else if (text.startsWith("http://v.youku.com/v_show/id_") && text.endsWith(".html")) {
					// Strips the prefix and .html to leave the video id, then builds a stream URL
					// from it. This branch and the next one end at return false.
					text = text.replace("http://v.youku.com/v_show/id_", "").replace(".html", "");
					text = String.format("http://v.youku.com/player/getRealM3U8/vid/%s/type/mp4/v.m3u8", text);
					LinkRouter.playVideoWithWifiCheck(context, text);
				} else if (text.startsWith("http://")) {
					LinkRouter.openWebCenterWithHeader(context, text);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	protected void openArticle(ArticleInfo articleInfo) {
		ArticleOpener.open(this, articleInfo);
	}

	protected void showToast(String message, int time) {
		Toast.makeText(this, message, time).show();
	}

	public void showShortToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	public void initPush() {
		PushManager.getInstance().initialize(getApplicationContext());
	}

	protected boolean handleIntent() {
		return BaseActivity.handlePushIntent(this);
	}

	protected void checkUpdate() {
		UmengUpdateAgent.setDefault();
		UmengUpdateAgent.update(this);
	}

	public void openFeedback() {
		FeedbackAgent agent = new FeedbackAgent(this);
        agent.sync();
        agent.startFeedbackActivity();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ArticleOpener.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		if (backToExit) {
			ExitUtils.exitApp(this);
		} else {
			super.onBackPressed();
		}
	}

    @Override
    public void onPause() {
        super.onPause();                           
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
        isForeground = false;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this); 
        JPushInterface.onResume(this);
        isForeground = true;
    }
}
