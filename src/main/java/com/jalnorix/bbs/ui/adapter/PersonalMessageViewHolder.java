/*
 * Plain holder for one chat row's views. PersonalMessageAdapter fills it when it inflates the row
 * and reads it back from the row's tag on reuse.
 */
package com.jalnorix.bbs.ui.adapter;

import android.widget.TextView;

import com.jalnorix.lib.widget.CircleImageView;

public class PersonalMessageViewHolder {
    /**
     * 头像
     */
    public CircleImageView avatar;

    /**
     * 昵称
     */
    public TextView nickname;

    /**
     * 最后聊天时间
     */
    public TextView lastChatTime;

    /**
     * 未读消息
     */
    public TextView unreadCount;

    /**
     * 最后聊天内容
     */
    public TextView lastChatContent;
}
