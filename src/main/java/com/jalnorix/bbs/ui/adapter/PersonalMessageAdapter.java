/*
 * Lists chat contacts with avatar, nickname, last message time, last message text with emoji
 * rendered, and an unread badge. LastChatTime is a string of seconds since the epoch; getView
 * parses it and formatTime shows it as month-day hour:minute. UnreadCount is also a string, and
 * the badge is hidden only when it is exactly "0". Rows reuse a PersonalMessageViewHolder kept in
 * the row's tag.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.EmojiHelper;
import com.jalnorix.bbs.db.entity.Contact;
import com.jalnorix.lib.common.ImageLoaderHelper;
import com.jalnorix.lib.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人聊天列表适配器
 */
public class PersonalMessageAdapter extends BaseAdapter {
    private Context context;
    private List<Contact> chatList;

    public PersonalMessageAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        // A null list becomes an empty one; setContacts stores its argument as is.
        if (contacts == null) {
            this.chatList = new ArrayList<Contact>();
        } else {
            this.chatList = contacts;
        }
    }

    /**
     * 格式化时间 01-21 15:25
     *
     * @param time 秒
     * @return MM-dd HH:mm
     */
    public String formatTime(long time) {
        // A new formatter on each call, using the default locale and time zone. The input is in
        // seconds and is scaled to milliseconds, so 90 becomes 90000.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        java.util.Date date = new java.util.Date(time * 1000);
        String strdate = format.format(date);
        return strdate;
    }

    /**
     * 设置聊天列表
     */
    public void setContacts(List<Contact> contacts) {
        this.chatList = contacts;
    }

    @Override
    public int getCount() {
        return this.chatList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.chatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalMessageViewHolder holder = null;

        if (convertView == null) {
            holder = new PersonalMessageViewHolder();
            convertView = View.inflate(context, R.layout.message_personal_item, null);

            holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.lastChatTime = (TextView) convertView.findViewById(R.id.tv_lastChatTime);
            holder.lastChatContent = (TextView) convertView
                    .findViewById(R.id.tv_lastChatContent);
            holder.unreadCount = (TextView) convertView.findViewById(R.id.tv_unreadcount);

            convertView.setTag(holder);
        } else {
            holder = (PersonalMessageViewHolder) convertView.getTag();
        }

        ImageLoaderHelper.displayRounded(holder.avatar, chatList.get(position).UserAvatar, R.drawable.loadimage_default);
        // Long.parseLong throws NumberFormatException if LastChatTime is null or not a plain
        // integer.
        long time = Long.parseLong(chatList.get(position).LastChatTime);
        holder.lastChatTime.setText(formatTime(time));
        // A null message sets empty text, so a recycled row does not show the previous contact's
        // message.
        if (chatList.get(position).LastChatContent != null) {
            holder.lastChatContent.setText(EmojiHelper.toEmojiSpannable(context, chatList.get(position).LastChatContent));
        } else {
            holder.lastChatContent.setText("");
        }

        holder.nickname.setText(chatList.get(position).UserName);
        // Putting the literal first avoids a null dereference. Any value other than exactly "0",
        // including null or "00", shows the badge.
        if (!"0".equals(chatList.get(position).UnreadCount)) {
            holder.unreadCount.setVisibility(View.VISIBLE);
            holder.unreadCount.setText(chatList.get(position).UnreadCount);
        } else {
            holder.unreadCount.setVisibility(View.GONE);
        }

        return convertView;
    }
}
