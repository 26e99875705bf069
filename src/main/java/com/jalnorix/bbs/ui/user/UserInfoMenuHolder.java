/*
 * Per-row data kept in a menu row's tag: the title and icon views, and the listener that
 * UserInfoMenuClickListener delegates to.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class UserInfoMenuHolder {
    final UserInfoMenu owner;
    TextView titleView;
    ImageView iconView;
    View.OnClickListener clickListener;

    public UserInfoMenuHolder(UserInfoMenu userInfoMenu) {
        this.owner = userInfoMenu;
    }
}
