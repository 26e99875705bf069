/*
 * One menu entry. A non-null customView replaces the standard title-and-icon row.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

public class UserInfoMenuItem {
    public String title;
    public int iconRes;
    public View.OnClickListener clickListener;
    public View customView;
}
