/*
 * Waits for a layout pass, then removes the ViewFlow's globalLayoutListener and moves the flow to
 * its stored selectedPosition once the children are laid out.
 */
package com.valrerel.app.widget;

import android.view.ViewTreeObserver;

class InitialSelectionListener implements ViewTreeObserver.OnGlobalLayoutListener {

    ViewFlow flowView;

    InitialSelectionListener(ViewFlow flowView) {
        this.flowView = flowView;
    }

    @Override
    public void onGlobalLayout() {
        flowView.getViewTreeObserver().removeGlobalOnLayoutListener(flowView.globalLayoutListener);
        flowView.setSelection(flowView.selectedPosition);
    }
}
