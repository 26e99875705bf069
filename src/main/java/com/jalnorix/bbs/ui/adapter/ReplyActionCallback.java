/*
 * Callback through which a caller receives an action code together with the view, reply and
 * comment that the action concerns.
 */
package com.jalnorix.bbs.ui.adapter;

import android.view.View;

import com.jalnorix.bbs.db.entity.Replay;
import com.jalnorix.bbs.db.entity.ReplyComment;

public interface ReplyActionCallback {
	void onReplyAction(int actionCode, View view, Replay replay, ReplyComment comment);
}
