/*
 * Saves the profile form. It reads the nickname, email, gender and city, and marks the screen
 * pending when any of them differs from the stored user info. After the input passes validation,
 * it uploads a changed avatar first, sends the field update directly, or simply closes when
 * nothing changed.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.widget.LoadingDialogManager;

import java.io.File;

class SaveUserInfoClickListener implements OnClickListener {
    final EditUserInfoActivity activity;

    SaveUserInfoClickListener(EditUserInfoActivity editActivity) {
        activity = editActivity;
    }

    @Override
    public void onClick(View v) {
        // 获取用户输入
        final String nickname = activity.nicknameEdit.getText().toString();
        final String email = activity.emailEdit.getText().toString();
        // The men button maps to gender 1; any other checked button, or none, maps to 2.
        final int gender = activity.genderGroup.getCheckedRadioButtonId() == R.id.edit_rb_men ? 1
                : 2;
        final String city = activity.cityEdit.getText().toString();

        if (!nickname.equals(activity.userInfo.Nickname)
                || !email.equals(activity.userInfo.Email)
                || gender != activity.userInfo.Gender
                || !city.equals(activity.userInfo.City)) {
            // This only sets the flag and never clears it, so a change recorded on an earlier
            // click stays pending.
            activity.pending = true;
        }

        if (activity.validateInput(nickname, email)) {
            // A changed avatar is uploaded first, and SaveUserInfoCallback then sends the field
            // update if pending is set.
            if (activity.avatarChanged) {
                LoadingDialogManager.show(activity.ctx);
                activity.api.uploadAvatar(new File(activity.avatarPath),
                        new SaveUserInfoCallback(this, nickname, email,
                                gender, city));
            } else {
                if (activity.pending) {
                    LoadingDialogManager.show(activity.ctx);
                    activity.updateUser(nickname, email, gender, city);
                } else {
                    // With no new avatar and no changed field there is nothing to send, so the
                    // screen closes without a result.
                    activity.finish();
                }
            }
        }
    }
}
