/*
 * One delivery address: recipient name, phone, city, street address and postal code.
 */
package com.valrerel.app.json;

public class MallUserAddInfo {
	public String Address;
	public String PostCode;
	public String Name;
	public String Phone;
	public String City;
}
