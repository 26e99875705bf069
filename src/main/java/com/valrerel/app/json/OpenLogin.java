/*
 * Holds Channel, ChannelId, Token1 and ExpireTime, each kept as a string.
 */
package com.valrerel.app.json;

public class OpenLogin {
	public String Channel;
	public String ChannelId;
	public String Token1;
	public String ExpireTime;
}
