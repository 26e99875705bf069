/*
 * Shared listener for menu rows. When the fragment's cooldown is clear, it runs the row's own
 * listener taken from the holder tag, then restarts the cooldown.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class UserInfoMenuClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    UserInfoMenuClickListener(UserInfoFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view1) {
        if (fragment.clickCooldown <= 0) {
            UserInfoMenuHolder holder = (UserInfoMenuHolder) view1.getTag();
            holder.clickListener.onClick(view1);
            fragment.startClickCooldown();
        }
    }
}
