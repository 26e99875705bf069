/*
 * Holds one chat row's receive and send halves. The avatar field names are crossed relative to the
 * views they are bound to.
 */
package com.jalnorix.bbs.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.lib.widget.CircleImageView;

class ConversationViewHolder {
	RelativeLayout receiveLayout;
	CircleImageView receiveAvatar;
	TextView receiveText;
	TextView receiveTime;
	
	RelativeLayout sendLayout;
	CircleImageView sendAvatar;
	TextView sendText;
	TextView sendTime;
}
