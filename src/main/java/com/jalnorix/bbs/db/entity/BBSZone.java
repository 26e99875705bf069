/*
 * A zone name with its forums. Forums stays null until it is assigned.
 */
package com.jalnorix.bbs.db.entity;

import java.util.List;

/**
 * 论坛分区及其版块
 */
public class BBSZone {
	public String Name;
	public List<Forum> Forums;
}
