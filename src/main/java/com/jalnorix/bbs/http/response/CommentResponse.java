/*
 * Serializable result of posting a comment, with Ok, the Reason text and the new Replay in Result.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Replay;

import java.io.Serializable;

/**
 * 回帖结果，Result为新的回复
 */
public class CommentResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean Ok;
    public String Reason;
    public Replay Result;
}
