/*
 * Feeds chat room messages to a list, reading the message list from the store it is given. Each
 * row is bound by a MessageItemHolder kept in the row view's tag. notifyDataSetChanged fetches the
 * list from the store again before notifying, so after changing the store, callers must call it
 * for the rows to reflect the change. The two image option sets and the time format are fields
 * that row holders can read.
 */
package com.valrerel.app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valrerel.app.R;
import com.valrerel.app.json.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChatroomMessageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	Context context;
	private List<MessageInfo> messages;
	int lastPosition;
	/**
	 * downloadOptions shows a download icon while loading and on failure, and loadingOptions shows
	 * a loading icon. Both cache in memory and on disk.
	 */
	DisplayImageOptions downloadOptions, loadingOptions;
	EditText replyEditText;
	private ChatRoomManager messageStore;
	/**
	 * 24-hour time with seconds, for example 14:05:09.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	
	public ChatroomMessageAdapter(Context context, ChatRoomManager messageStore, EditText editText) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.messageStore = messageStore;
		this.replyEditText = editText;
		reloadMessages();
		
		downloadOptions = new DisplayImageOptions.Builder()
    	.showImageOnLoading(R.drawable.download_icon).showImageOnFail(R.drawable.download_icon)
    	.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
		loadingOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loading_icon).showImageOnFail(R.drawable.loading_icon)
		.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
	}
	
	private void reloadMessages() {
		this.messages = this.messageStore.getMessages();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return messages == null ? 0 : this.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages == null ? null : this.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		MessageItemHolder holder;
		if (convertView == null) {
			// Rows are inflated with no parent. A new holder is made only for a fresh view; a
			// recycled view reuses the holder in its tag.
			convertView = inflater.inflate(R.layout.center_chat_chatroom_listview_item, null);
			holder = new MessageItemHolder(this, context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (MessageItemHolder) convertView.getTag();
		}
		holder.bind(position);
		
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// The list is reloaded before super, so the list's queries that follow see the new
		// messages.
		reloadMessages();
		super.notifyDataSetChanged();
	}
	
}
