package com.jalnorix.bbs.ui.user;

import android.app.Dialog;
import android.view.View;

import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.widget.DialogButtonListener;

class LogoutConfirmListener implements DialogButtonListener {
    final LogoutClickListener dialogClick;

    LogoutConfirmListener(LogoutClickListener listener) {
        dialogClick = listener;
    }

    @Override
    public void onClick(View view, Dialog dialog) {
        // The server call is built while the key is still set; then the local logout and closing
        // the screen follow, so the user is signed out whatever the request returns. The result
        // is ignored.
        dialog.dismiss();
        LoadingDialogManager.showMessage(dialogClick.userCenter.context, "退出中");
        dialogClick.userCenter.api.logout(new LogoutResultCallback(this));
        dialogClick.userCenter.logout();

        if (dialogClick.userCenter.getActivity() != null)
            dialogClick.userCenter.getActivity().finish();
        LoadingDialogManager.dismiss();
    }
}
