/*
 * Cancel handler for the logout confirmation dialog. It only dismisses the dialog, so the user
 * stays logged in.
 */
package com.jalnorix.bbs.ui.user;

import android.app.Dialog;
import android.view.View;

import com.jalnorix.lib.widget.DialogButtonListener;

class CancelDialogListener implements DialogButtonListener {
    final LogoutClickListener logoutClick;

    CancelDialogListener(LogoutClickListener listener) {
        logoutClick = listener;
    }

    @Override
    public void onClick(View v, Dialog d) {
        d.dismiss();
    }

}
