/*
 * Holds a tag, an int percent and an array of url strings.
 */
package com.jalnorix.bbs.http.response;

public class InfoResponse {

    public String tag;
    public int percent;
    public String[] url;
}
