/*
 * Gives ScrollListener's screen-change callback a second name.
 */
package com.valrerel.app.widget;

public interface OnScreenChangeListener extends ScrollListener {
}
