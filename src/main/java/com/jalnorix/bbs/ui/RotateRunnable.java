/*
 * Rotating-header tick: wraps rotateIndex to 0 past the end, sends message 1 to rotateMessenger,
 * and reposts itself after 2000 ms while rotateHandler exists.
 */
package com.jalnorix.bbs.ui;

class RotateRunnable implements Runnable {
    final ForumInfoFragment owner;

    RotateRunnable(ForumInfoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {

        if (owner.rotateIndex >= owner.rotateArticles.size())
            owner.rotateIndex = 0;

        owner.rotateMessenger.sendEmptyMessage(1);
        if (owner.rotateHandler != null)
            owner.rotateHandler.postDelayed(owner.rotateRunnable, 2000);
    }
}
