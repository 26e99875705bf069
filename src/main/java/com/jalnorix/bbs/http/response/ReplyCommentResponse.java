/*
 * Pairs a Code, Ok flag and Reason with a nested list of ReplyComment entries.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.ReplyComment;

import java.util.List;

public class ReplyCommentResponse {

    public int Code;
    public boolean Ok;
    public String Reason;
    public ReplyCommentList Result;

    /**
     * An inner, non-static class, so creating one directly needs an enclosing ReplyCommentResponse
     * instance.
     */
    public class ReplyCommentList {
        public List<ReplyComment> List;
    }

}
