/*
 * Wraps one public list of Replay objects and has no behaviour of its own.
 */
package com.jalnorix.coc.app.demoneed;

import com.jalnorix.bbs.db.entity.Replay;

import java.util.List;

public class ReplyListResponse {
    public List<Replay> replies;
}
