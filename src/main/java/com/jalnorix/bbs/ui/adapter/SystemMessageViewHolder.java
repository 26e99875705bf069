/*
 * Caches the title, time and unread dot views of one system message row.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;
import android.widget.TextView;

class SystemMessageViewHolder {
    TextView title;
    TextView time;
    View dotUnread;
}
