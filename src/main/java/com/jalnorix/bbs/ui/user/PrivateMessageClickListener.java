/*
 * Opens a private message conversation with the user shown in the user center, passing that user's
 * info as the extra "toUser".
 */
package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PrivateMessageClickListener implements OnClickListener {
    final UserInfoFragment userCenter;

    PrivateMessageClickListener(UserInfoFragment fragment) {
        userCenter = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(userCenter.context, MsgPrivateDetailActivity.class);
        intent.putExtra("toUser", userCenter.userInfo);
        // This is started from the fragment without a request code, so no result comes back.
        userCenter.startActivity(intent);
    }
}
