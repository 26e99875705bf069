package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Replay;

import java.util.List;

/**
 * Wraps the list of replies delivered to CommentListRequest's callback.
 */
public class CommentListResponse {
    public List<Replay> List;
}
