/*
 * Runnable that sets the fragment's click cooldown counter back to zero, so its guarded click
 * handlers accept taps again.
 */
package com.jalnorix.bbs.ui.user;

class ClickCooldownResetTask implements Runnable {
    final UserInfoFragment fragment;

    ClickCooldownResetTask(UserInfoFragment userInfoActiviy) {
        this.fragment = userInfoActiviy;
    }

    @Override
    public void run() {
        fragment.clickCooldown = 0;
    }
}
