/*
 * Lists system messages with their body, date and unread dot. A message counts as read only when
 * HasRead is the string "true"; then the title gets the dimmer color and the dot is hidden.
 * TimeStamp is parsed as seconds and shown as yyyy-MM-dd.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.SystemMessage;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 系统消息列表适配器
 *
 */
public class SystemMessageAdapter extends BaseAdapter {

    private Context context;
    private List<SystemMessage> messages;

    public SystemMessageAdapter(Context context, List<SystemMessage> systemMessages) {
        this.context = context;
        // The list is stored as given, and getCount needs it to be non-null.
        this.messages = systemMessages;
    }

    /**
     * 格式化日期
     *
     * @param time 秒
     * @return yyyy-MM-dd
     */
    public String formatDate(long time) {
        // Seconds are scaled to milliseconds; for example 86400 becomes 86400000, one day after
        // the epoch, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = new java.util.Date(time * 1000);
        String strdate = format.format(date);
        return strdate;
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemMessageViewHolder holder = null;

        if (convertView == null) {
            holder = new SystemMessageViewHolder();
            convertView = View.inflate(context, R.layout.message_system_item, null);

            holder.title = (TextView) convertView.findViewById(R.id.tv_message_system_title);
            holder.time = (TextView) convertView.findViewById(R.id.tv_message_system_time);
            holder.dotUnread = convertView.findViewById(R.id.dot_unread);

            convertView.setTag(holder);
        } else {
            holder = (SystemMessageViewHolder) convertView.getTag();
        }

        holder.title.setText(messages.get(position).Body);
        // Only lowercase "true" counts as read; "TRUE" or null show as unread. Both branches set
        // the color and the dot, so a recycled row never keeps the previous message's state.
        if ("true".equals(messages.get(position).HasRead)) {
            holder.title.setTextColor(0x66000000);
            holder.dotUnread.setVisibility(View.GONE);
        } else {
            holder.title.setTextColor(Color.BLACK);
            holder.dotUnread.setVisibility(View.VISIBLE);
        }
        // Long.parseLong throws NumberFormatException if TimeStamp is null or not a plain integer.
        holder.time.setText(formatDate(Long.parseLong(messages.get(position).TimeStamp)));

        return convertView;
    }
}
