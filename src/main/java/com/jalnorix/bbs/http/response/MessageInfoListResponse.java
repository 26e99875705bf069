/*
 * Wraps a list of MessageInfo entries in its Data field.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.MessageInfo;

import java.util.List;

public class MessageInfoListResponse {
    public List<MessageInfo> Data;
}
