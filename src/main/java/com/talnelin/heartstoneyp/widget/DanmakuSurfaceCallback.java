/*
 * Keeps the view's width, height and row gap in step with its drawing surface. Creation and
 * destruction of the surface are ignored.
 */
package com.talnelin.heartstoneyp.widget;

import android.view.SurfaceHolder;

class DanmakuSurfaceCallback implements SurfaceHolder.Callback {
    final DanmakuView view;
    DanmakuSurfaceCallback(DanmakuView danmakuview) {
        this.view = danmakuview;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
        view.width = j;
        view.height = k;
        // The row gap is a tenth of the height, using integer division: a height of 1080 gives
        // 108, and a height of 9 gives 0.
        view.rowGap = k / 10;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {

    }
}
