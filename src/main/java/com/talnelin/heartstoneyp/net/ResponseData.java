/*
 * Holds the numeric code parsed from a pushed JSON message.
 */
package com.talnelin.heartstoneyp.net;

class ResponseData {
	public int code;
}
