/*
 * Button callback that gets the clicked view and its dialog, so it can dismiss it.
 */
package com.jalnorix.lib.widget;

import android.app.Dialog;
import android.view.View;

public interface DialogButtonListener {
    void onClick(View v, final Dialog dialog);
}
