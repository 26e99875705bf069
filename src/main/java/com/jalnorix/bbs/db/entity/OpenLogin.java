/*
 * A serializable record of channel, channel id, token and expiry, all strings.
 */
package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * 第三方登录信息
 */
public class OpenLogin implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Channel;
	public String ChannelId;
	public String Token1;
	public String ExpireTime;
}
