/*
 * Pairs an Ok flag and Reason text with a Result object.
 */
package com.jalnorix.bbs.http.response;

public class JoinResponse {

    public boolean Ok;
    public String Reason;
    public Result Result;

}
