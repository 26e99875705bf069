/*
 * Submit handler for the password-change form. It hides the three tips and reads the old, new and
 * confirm passwords. Only when UpdateMimaActivity.validate accepts them does it show a loading
 * dialog and send changePassword through a new UserApi, with activity.passwordCallback receiving
 * the reply. Rejected input gets no toast from this handler.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.widget.LoadingDialogManager;

class UpdatePasswordClickListener implements View.OnClickListener {
    final UpdateMimaActivity activity;

    UpdatePasswordClickListener(UpdateMimaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmPasswordTip.setVisibility(View.GONE);
        activity.newPasswordTip.setVisibility(View.GONE);
        activity.oldPasswordTip.setVisibility(View.GONE);

        String oldPwd = activity.oldPasswordEdit.getText().toString();
        String newPwd = activity.newPasswordEdit.getText().toString();
        String confirmPwd = activity.confirmPasswordEdit.getText().toString();

        if (UpdateMimaActivity.validate(activity, oldPwd, newPwd, confirmPwd)) {
            LoadingDialogManager.showResource(activity.context, R.string.later);
            new UserApi(activity.context).changePassword(oldPwd, newPwd, activity.passwordCallback);
        }
    }
}
