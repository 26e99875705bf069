/*
 * Lets a view query playback and buffering state and hit-test touch coordinates.
 */
package com.talnelin.heartstoneyp.widget;

public interface ViewStateCallback {
    boolean containsPoint(int i, int j);

    boolean isBuffering();

    boolean isPlaying();

    boolean isTouchAt(int i, int j);
}
