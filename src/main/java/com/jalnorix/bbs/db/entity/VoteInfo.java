/*
 * A serializable type with only a version id and no fields.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 只作为字段类型出现，未被读取
 */
public class VoteInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
