/*
 * Hosts the forum section list. It loads the forum_info layout and, on a fresh start only, adds a
 * ForumInfoFragment to frame_content. After recreation the fragment manager restores the existing
 * fragment instead of adding a second one.
 */
package com.jalnorix.bbs.ui;

import android.os.Bundle;

import com.jalnorix.bbs.R;

/**
 * 论坛模块列表页面
 */
public class ForumListActivity extends BaseActivity {
    private android.support.v4.app.FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_info);


        // 创建一个Fragment，放Fragment中去
        fragmentManager = this.getSupportFragmentManager();
        if (savedInstanceState == null) {
            android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            ForumInfoFragment fragment = new ForumInfoFragment();

            transaction.add(R.id.frame_content, fragment);
            transaction.commit();
        }

    }

}
