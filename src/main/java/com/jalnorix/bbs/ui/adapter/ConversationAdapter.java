/*
 * Chat list adapter that lays out each message either on the current user's side or on the
 * friend's side. Every row inflates both halves, caches them in a ConversationViewHolder stored as
 * the view tag, and getView hides one half and fills the other. A message belongs to the current
 * user when its UserID equals the id given at construction. Message bodies go through EmojiHelper,
 * timestamps through formatTime, and avatars through ImageLoaderHelper.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.EmojiHelper;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.db.entity.MessageInfo;
import com.jalnorix.lib.common.ImageLoaderHelper;
import com.jalnorix.lib.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationAdapter extends BaseAdapter {

	/**
	 * Never null after construction, because a null list is replaced with an empty one.
	 */
	private List<MessageInfo> messages;
	private Context context;
	private String currentUserId, friendAvatar;
	/**
	 * Reassigned on every getView call from the row's tag or a new holder, so it carries nothing
	 * from one row to the next.
	 */
	private ConversationViewHolder holder;

	public ConversationAdapter(Context context, String userId,
			String friendAvatar, List<MessageInfo> messages) {
		this.context = context;
		this.currentUserId = userId;
		this.friendAvatar = friendAvatar;
		if (messages != null) {
			this.messages = messages;
		} else {
			this.messages = new ArrayList<MessageInfo>();
		}
	}
	
	/**
	 * Takes seconds and multiplies by 1000 for Date, which expects milliseconds. For example,
	 * 90061 becomes 90061000 ms and prints as month-day hour:minute in the device's default time
	 * zone.
	 */
	public String formatTime(long sec) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(sec*1000);

        return sdf.format(date);
    }

	/**
	 * Unlike the constructor, this stores the given list as it is, null included. It does not call
	 * notifyDataSetChanged itself.
	 */
	public void setMessages(List<MessageInfo> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MessageInfo msg = messages.get(position);
		if (convertView == null) {
			holder = new ConversationViewHolder();
			convertView = View.inflate(context,
					R.layout.msg_conversation_detail_item, null);
			holder.receiveLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_conversation_detail_item_receive);
			holder.receiveText = (TextView) convertView
					.findViewById(R.id.tv_chatcontent_receive);
			holder.receiveTime = (TextView) convertView
					.findViewById(R.id.tv_sendtime_receive);
			// sendAvatar is bound to the receive-side image and receiveAvatar to the send-side
			// one. getView uses them in that crossed way.
			holder.sendAvatar = (CircleImageView) convertView
					.findViewById(R.id.iv_avatar_receive);

			holder.sendLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_conversation_detail_item_send);
			holder.sendText = (TextView) convertView
					.findViewById(R.id.tv_chatcontent_send);
			holder.sendTime = (TextView) convertView
					.findViewById(R.id.tv_sendtime_send);
			holder.receiveAvatar = (CircleImageView) convertView
					.findViewById(R.id.iv_avatar_send);

			// The holder travels with the row as its tag, so a recycled convertView skips the
			// findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ConversationViewHolder) convertView.getTag();
		}
		String userId = msg.UserID;
		String text = msg.Body;

		// Time is a string of seconds. A null string leaves the time text empty, and a non-numeric
		// one makes parseLong throw NumberFormatException.
		String time = msg.Time == null ? null : formatTime(Long
					.parseLong(msg.Time));

		// Messages whose author matches currentUserId use the send half and show the logged-in
		// user's avatar from Globals. All other messages use the receive half with friendAvatar.
		if (userId.equals(currentUserId)) {
			holder.receiveLayout.setVisibility(View.GONE);
			holder.sendLayout.setVisibility(View.VISIBLE);
			holder.sendText.setText(EmojiHelper.toEmojiSpannable(context, text));
			holder.sendTime.setText(time);
			// receiveAvatar holds the send-side image view, so the user's own avatar appears next
			// to the sent text.
			ImageLoaderHelper.displayRounded(
					holder.receiveAvatar,
					Globals.userInfo.Avatar,
					R.drawable.loadimage_default);
		} else {
			holder.sendLayout.setVisibility(View.GONE);
			holder.receiveLayout.setVisibility(View.VISIBLE);
			holder.receiveText.setText(EmojiHelper.toEmojiSpannable(context, text));
			holder.receiveTime.setText(time);
			// sendAvatar holds the receive-side image view, so the friend's avatar appears next to
			// the received text.
			ImageLoaderHelper.displayRounded(
					holder.sendAvatar,
					friendAvatar,
					R.drawable.loadimage_default);
		}

		return convertView;
	}

}
