/*
 * Holds one chat room message: its room, its sender with nickname and avatar, its coded content
 * (text, or a file given by name, source and CDN source), its response code and message, and its
 * send state.
 */
package com.valrerel.app.json;

/**
 * 聊天室消息
 */
public class MessageInfo {
	public int ID;
	public int RoomID;
	public int Sender;
	public String NicknameX;
	public String Avatar;
	public int MessageType;
	public String Title;
	public String PostUrl;
	/** 0 文字, 1 图片, 2 语音, 3 帖子 */
	public int ContentType;
	public String Text;
	public String FileName;
	public String FileSrc;
	public String CdnFileSrc;
	public long SoundLength;
	public String CreateTime;
	public int ResponseCode;
	public String ResponseMsg;
	/** 0 发送中, 1 已发送, 2 发送失败 */
	public int SendState;
}
