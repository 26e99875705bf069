/*
 * Carries both a ResultCode and a ResponseCode field, so each endpoint fills the one it uses.
 */
package com.jalnorix.bbs.http.response;

/**
 * 通用结果：ResultCode(或ResponseCode)为0表示成功，ResultDescripts为说明
 */
public class GeneralResponse {
    public int ResultCode;
    public int ResponseCode;
    public String ResultDescripts;
}
