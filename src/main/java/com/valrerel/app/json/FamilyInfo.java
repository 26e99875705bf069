/*
 * Holds a title and its list of FamilyNodeInfo entries.
 */
package com.valrerel.app.json;

import java.util.List;

public class FamilyInfo {
	public String title;
	public List<FamilyNodeInfo> nodes;
}
