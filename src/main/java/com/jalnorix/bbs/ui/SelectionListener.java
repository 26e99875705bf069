/*
 * Callback for an entry being checked (true) or unchecked (false).
 */
package com.jalnorix.bbs.ui;

public interface SelectionListener {
    public abstract void onSelectionChanged(MediaEntry entry, boolean check);
}
