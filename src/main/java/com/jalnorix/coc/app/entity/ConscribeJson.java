/*
 * Serializable response that carries a status flag, a message and a list of ConscribeDetails
 * entries.
 */
package com.jalnorix.coc.app.entity;

import java.io.Serializable;
import java.util.List;

public class ConscribeJson implements Serializable 
{
	public boolean status;
	public String message;
	public List<ConscribeDetails> data;

	public static class ConscribeDetails
	{
		public int userId;
		public String name;
		/**
		 * type and frequency start as the string "0" and cupCount starts at 0 until they are
		 * assigned.
		 */
		public String type = "0";
		public int cupCount = 0;
		public String frequency = "0";
		public int icon;
	}
}
