/*
 * Animation listener that calls MainActivity.goToHome when the animation ends. Start and repeat
 * events do nothing.
 */
package com.jalnorix.coc.app;

import android.view.animation.Animation;

class MainAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    MainAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.goToHome();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
