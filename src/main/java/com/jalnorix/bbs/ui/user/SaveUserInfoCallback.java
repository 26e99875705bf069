/*
 * Continues the profile save after the avatar upload returns. If no field changed, it dismisses
 * the busy dialog, reports success, sets RESULT_OK with isEdited true and closes the screen.
 * Otherwise it sends the captured field values through updateUser.
 */
package com.jalnorix.bbs.ui.user;

import android.app.Activity;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.UiUtils;

class SaveUserInfoCallback implements ResultCallback {
    final SaveUserInfoClickListener outer;
    /**
     * These field values were captured at click time, so later edits to the form don't change what
     * is sent.
     */
    final String nickname;
    final String email;
    final int gender;
    final String city;

    SaveUserInfoCallback(SaveUserInfoClickListener listener, String nickname, String email, int gender, String city) {
        outer = listener;
        this.nickname = nickname;
        this.email = email;
        this.gender = gender;
        this.city = city;
    }

    @Override
    public void onResult(Object result) {
        if (!outer.activity.pending) {
            LoadingDialogManager.dismiss();
            UiUtils.showShortToast(outer.activity.ctx, "修改成功");
            outer.activity.edited = true;
            Intent intent = new Intent();
            intent.putExtra("isEdited", outer.activity.edited);
            outer.activity.setResult(Activity.RESULT_OK, intent);
            outer.activity.finish();
        } else {
            // The busy dialog from the upload is not dismissed on this path.
            outer.activity.updateUser(nickname, email, gender, city);
        }
    }
}
