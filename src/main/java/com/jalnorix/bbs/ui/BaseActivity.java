/*
 * Base screen for the app's activities. onCreate stores the activity as context, ensures a device
 * id, caches the screen size in static fields and schedules a page-stat hit 500 ms later. The
 * started flag links these parts: recordPageStat and markStarted set it, and DelayedPageStatTask
 * records the stat only if neither has run first. Opening and closing a screen plays a slide
 * animation, and page timing goes to MobclickAgent on resume and pause.
 */
package com.jalnorix.bbs.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.widget.SpinnerView;
import com.jalnorix.lib.common.AppInitializer;
import com.umeng.analytics.MobclickAgent;

/**
 * Filename : BaseActivity.java
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Set to this activity in onCreate; it is null before that.
     */
    public Context context;

    protected View findView(int resId) {
        return findViewById(resId);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.pop_right_out);
    }

    /**
     * True once the page stat is recorded or markStarted is called. A subclass can call either
     * within 500 ms of onCreate to stop the delayed task from recording.
     */
    public boolean started = false;

    protected void recordPageStat() {
        // When columnCount is 5 the stat also carries Globals.pendingTask; any other value sends
        // only the column and the class name.
        if (Globals.columnCount != 5) {
            // 记录打点统计
            UrlRouter.openUrl(context, Globals.columnCount, getClass().getName());
        } else {
            UrlRouter.openUrlWithExtra(context, Globals.columnCount, Globals.pendingTask, getClass().getName());
        }
        started = true;
    }

    protected void markStarted() {
        started = true;
    }

    /**
     * Static, so only the first activity to find a zero size reads the display metrics, and every
     * later activity shares those values.
     */
    private static int screenWidth;
    private static int screenHeight;

    /**
     * 获取屏幕宽度
     *
     * @return int
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    private boolean loadingShown;
    private SpinnerView loadingView;

    /**
     * 隐藏加载中
     */
    public void hideLoading() {
        // The guard makes a second call do nothing, since loadingShown is already false.
        if (loadingShown) {
            loadingView.setVisibility(View.GONE);
            loadingShown = false;
        }
    }

    /**
     * 点击back返回按钮
     *
     * @param view
     */
    public void onBackClick(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = BaseActivity.this;
        AppInitializer.ensureDeviceId(context);
        if (screenWidth == 0 || screenHeight == 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
        Runnable postDelayed = new DelayedPageStatTask(BaseActivity.this);
        // The Handler posts to the looper of the thread running onCreate, the UI thread, so
        // DelayedPageStatTask runs there about 500 ms later.
        new Handler().postDelayed(postDelayed, 500);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // 友盟页面统计结束
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition has to come right after the start call to apply to this
        // transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.pop_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.pop_left_out);
    }


}
