/*
 * Holds the list of chat rooms in the field Data.
 */
package com.valrerel.app.json;

import java.util.List;

public class ChatroomJson {
	public List<ChatroomInfo> Data;
}
