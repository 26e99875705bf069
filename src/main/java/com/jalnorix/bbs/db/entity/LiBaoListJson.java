/*
 * Wraps a list of LiBaoListInfo in a field named List.
 */
package com.jalnorix.bbs.db.entity;

import java.util.List;

/**
 * 礼包列表
 */
public class LiBaoListJson {
	public List<LiBaoListInfo> List;
}
