/*
 * Opens the profile edit screen from the user center and passes it the current user info as the
 * serializable extra "data".
 */
package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class EditUserInfoClickListener implements OnClickListener {
    final UserInfoFragment userCenter;

    EditUserInfoClickListener(UserInfoFragment fragment) {
        userCenter = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(userCenter.context, EditUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", userCenter.userInfo);
        intent.putExtras(bundle);
        // Request code 1110 marks the edit result. UpdateUserInfoCallback and SaveUserInfoCallback
        // send it back with RESULT_OK and an "isEdited" extra.
        userCenter.startActivityForResult(intent, 1110);
    }

}
