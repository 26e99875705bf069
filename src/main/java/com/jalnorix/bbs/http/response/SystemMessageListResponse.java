/*
 * Holds the system messages that MessageApi returns in its List field.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.SystemMessage;

import java.util.List;

public class SystemMessageListResponse {
    public List<SystemMessage> List;
}
