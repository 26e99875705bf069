/*
 * Receives the size code chosen in FontSizeDialog: 0 smaller, 1 normal, 2 larger.
 */
package com.valrerel.app.widget;

public interface FontSizeListener {
    void onSizeSelected(int size);
}
