/*
 * Holds one mall order: title, price as text plus gold and point amounts, status, times, icon and
 * delivery address.
 */
package com.valrerel.app.json;

public class MallOrderInfo {
	public String Price;
	public int Id;
	public String ExtraInfo;
	public double Gold;
	public String Status;
	public int TimeStamp;
	public int Point;
	public String Title;
	public String Time;
	public String MallIcon;
	public MallUserAddInfo Address;

}
