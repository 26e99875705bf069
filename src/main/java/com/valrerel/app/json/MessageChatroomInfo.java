/*
 * A chat room message that also carries a list of messages in Data.
 */
package com.valrerel.app.json;

import java.util.List;

/**
 * 聊天室消息列表
 */
public class MessageChatroomInfo extends MessageInfo {
	public List<MessageInfo> Data;
}
