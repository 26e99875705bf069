/*
 * Callback that HitChildGestureListener invokes with the child view under a single tap.
 */
package com.jalnorix.bbs.widget;

import android.view.View;

public interface OnChildClickListener {
    public void onChildClick(View view);
}
