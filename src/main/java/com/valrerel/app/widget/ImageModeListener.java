/*
 * Receives the mode code chosen in ImageModeDialog: 0 auto, 1 wifi, 2 hand.
 */
package com.valrerel.app.widget;

public interface ImageModeListener {
    void onModeSelected(int mode);
}
