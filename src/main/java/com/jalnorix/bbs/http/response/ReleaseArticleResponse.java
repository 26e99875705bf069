/*
 * Uses an int Code instead of Ok. Result holds only the new topic's Id, as a string.
 */
package com.jalnorix.bbs.http.response;

/**
 * 发帖结果：Code为0表示成功，Result.Id为新帖id
 */
public class ReleaseArticleResponse {
    public int Code;
    public String Reason;
    public Topic Result;

    public static class Topic {
        public String Id;
    }
}
