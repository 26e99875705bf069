/*
 * Names one mall category and lists its items; both this class and its item class are
 * Serializable.
 */
package com.valrerel.app.json;

import java.io.Serializable;
import java.util.List;

public class MallItemTypeInfo implements Serializable{

	private static final long serialVersionUID = -1576236391914488758L;
	public String Name;
	public List<MallItemAllInfo> Items;
}
