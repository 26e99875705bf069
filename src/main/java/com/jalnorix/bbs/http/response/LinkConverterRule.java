package com.jalnorix.bbs.http.response;

/**
 * 链接转换规则，未被读取
 */
public class LinkConverterRule {
}
