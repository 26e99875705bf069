/*
 * Profile screen that puts UserInfoFragment into the frame_user_info container, under a header
 * whose back button uses UserInfoBackListener.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.widget.MyHeaderChildLayout;

public class UserInfoActiviy extends BaseActivity {

    private MyHeaderChildLayout headerLayout;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_userinfo);

        headerLayout = (MyHeaderChildLayout) findViewById(R.id.header);
        headerLayout.setBtnBackOnClickListener(new UserInfoBackListener(this));

        fragmentManager = getSupportFragmentManager();
        // The fragment is added only on a fresh start. After recreation the FragmentManager
        // restores the earlier one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame_user_info, new UserInfoFragment());
            transaction.commit();
        }
    }

}
