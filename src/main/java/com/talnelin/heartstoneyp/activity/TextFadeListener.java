/*
 * Hides a floating text when its animation finishes, then hides and forgets every text in the
 * activity's floatingTexts list.
 */
package com.talnelin.heartstoneyp.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class TextFadeListener
    implements android.view.animation.Animation.AnimationListener {
	
   TextFadeListener(PlayerActivity playeractivity, TextView textview) {
        super();
        activity = playeractivity;/* Record the outer class reference*/
        view= textview;
    }/* Contructor */

    /* outer class*/
    final PlayerActivity activity;
    final TextView view;

    @Override
    public final void onAnimationEnd(Animation animation1) {
        // This hides the faded text once the animation ends.
        view.setVisibility(View.GONE);
        // The list is swept only when it is non-empty and its first entry is non-null; clearing it
        // means a later animation end finds nothing more to hide.
        if(activity.floatingTexts.size() != 0 && activity.floatingTexts.get(0) != null) {
            for(int i = 0; i < activity.floatingTexts.size(); i++)
                activity.floatingTexts.get(i).setVisibility(View.GONE);

            activity.floatingTexts.clear();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation1) {
    }

    @Override
    public final void onAnimationStart(Animation animation1) {
    }
}
