/*
 * Holds Ok, the Reason text and the updated UserStatu returned in Result.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.UserStatu;

/**
 * 版块打卡、入驻的结果，Result为更新后的用户状态
 */
public class JoinClockResponse {
    public boolean Ok;
    public String Reason;
    public UserStatu Result;
}
