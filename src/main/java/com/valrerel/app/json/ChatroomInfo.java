/*
 * Holds one chat room's numeric ID and its Name.
 */
package com.valrerel.app.json;

/**
 * 聊天室
 */
public class ChatroomInfo {
	public int ID;
	public String Name;
}
