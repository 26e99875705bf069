/*
 * Finishes hiding the sub-forum strip by setting it GONE; hideSubForums posts this after its 300
 * ms shrink animation.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class HideSubForumsRunnable implements Runnable {
    final ForumInfoFragment owner;

    HideSubForumsRunnable(ForumInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        owner.subForumsScroll.setVisibility(View.GONE);
    }
}
