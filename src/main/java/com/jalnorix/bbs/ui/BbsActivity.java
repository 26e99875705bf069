/*
 * Hosts the forum home screen. The "isOther" extra switches the header between a title with a back
 * button and the logo. When the "isInitBbsData" preference is true (its default), a loading dialog
 * is shown and a BbsDataResetReceiver is registered for the init-finished broadcast. The returned
 * receiver is kept so onDestroy can unregister it. The page content itself is a ForumFragment
 * placed in frame_content.
 */
package com.jalnorix.bbs.ui;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.jalnorix.lib.common.PreferenceStore;
import com.jalnorix.lib.common.UiUtils;

/**
 * 论坛主页
 *
 * 第一次启动app，获取init data，需要注册广播接收器。<br />
 */
public class BbsActivity extends BaseActivity {

    private MyHeaderLayout header;

    private BroadcastReceiver initReceiver;

    /**
     * Defaults to true when the preference is missing, so a first run or cleared data always asks
     * for init data.
     */
    boolean needInitData = false;
    private android.support.v4.app.FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_main);

        header = (MyHeaderLayout) findViewById(R.id.header);

        // 判断是否是外部第三登陆进入
        boolean isOther = getIntent().getBooleanExtra("isOther", false);

        // 获取sharePreferences 看应用是否被清除掉了，如果被清除了则没有数据
        needInitData = PreferenceStore.getInstance(context).getBoolean("isInitBbsData", true);


        if (isOther) {
            // 外部进入时显示标题和返回按钮
            header.setTitleText(context.getString(R.string.forum_name));
            header.setBtnBackOnClickListener(new BbsActivityCloseListener(this));

        } else {
            // 否则显示logo图标
            header.showLogo();
        }

        if (needInitData) {
            LoadingDialogManager.showWithTitle(context, "加载数据中", "获取数据失败，请检查是否网络原因", true);

            // 如果加载完成 则发送广播通知取消对话框
            initReceiver = UiUtils.registerReceiver(context, "com.jalnorix.bbs.action.BbsInitDataFinish", new BbsDataResetReceiver(this));
        }


        // 创建一个Fragment，放Fragment中去
        fragmentManager = this.getSupportFragmentManager();
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing ForumFragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            ForumFragment fragment = new ForumFragment();
            transaction.add(R.id.frame_content, fragment);
            transaction.commit();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This is skipped when no receiver was registered in onCreate.
        if (initReceiver != null) {
            context.unregisterReceiver(initReceiver);
        }
    }


}
