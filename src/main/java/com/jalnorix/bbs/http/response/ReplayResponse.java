/*
 * Has no success flag, so a caller can only tell the outcome from Result and Reason.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Replay;

/**
 * 回复结果：成功时Result为新的回复，失败时Reason为原因
 */
public class ReplayResponse {
    public String Reason;
    public Replay Result;
}
