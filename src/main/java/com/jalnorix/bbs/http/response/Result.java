package com.jalnorix.bbs.http.response;

/**
 * JoinResponse的结果，未被读取
 */
public class Result {
}
