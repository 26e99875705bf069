/*
 * Carries only a status: an int Code, an Ok flag and Reason text.
 */
package com.jalnorix.bbs.http.response;

public class ResultResponse {
    public int Code;
    public boolean Ok;
    public String Reason;
}
