package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Contact;

import java.util.List;

/**
 * Wraps a list of Contact entries in its Data field.
 */
public class UserListResponse {
    public List<Contact> Data;
}
