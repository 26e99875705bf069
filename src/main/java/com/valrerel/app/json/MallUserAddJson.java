/*
 * Carries the user's saved delivery addresses; AddressSelectActivity reads them through List.
 */
package com.valrerel.app.json;

import java.util.List;

public class MallUserAddJson {
	public List<MallUserAddInfo> List;
}
