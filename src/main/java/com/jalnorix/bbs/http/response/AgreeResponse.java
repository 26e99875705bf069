/*
 * Result of a like or dislike vote: when Ok is true, Result holds the new like and dislike counts
 * and which of the two the current user has set.
 */
package com.jalnorix.bbs.http.response;

/**
 * 顶、踩的结果：Ok为true时Result带回最新的票数和当前用户的状态
 */
public class AgreeResponse {
    public boolean Ok;
    public String Reason;
    public VoteResult Result;

    public static class VoteResult {
        public int VoteGoodCount;
        public int VoteBadCount;
        public boolean UserVoteGood;
        public boolean UserVoteBad;
    }
}
