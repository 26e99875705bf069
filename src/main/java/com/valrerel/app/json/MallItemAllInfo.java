/*
 * Describes one mall item: its title, prices kept as text next to gold and point amounts as
 * numbers, special-offer values, stock and sold counts, a buy flag, a description and image
 * references.
 */
package com.valrerel.app.json;

import java.io.Serializable;

public class MallItemAllInfo implements Serializable {
	public String Title;
	public String Price;
	public double SpecialGold;
	public String SpecialTime;
	public double Gold;
	public int Id;
	public int Point;
	public int SpecialTimeStamp;
	public int Type;
	public int SpecialPoint;
	public int AllCount;
	public String SpecialPrice;
	public String Reason;
	public int RemainCount;
	public String ListImage;
	public int SoldCount;
	public boolean CanBuy;
	public String Descript;
	public String [] Images;
}
