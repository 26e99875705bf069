/*
 * Carries a list of mall orders under the field named List.
 */
package com.valrerel.app.json;

import java.util.List;

public class MallOrderListJson {
	public List<MallOrderInfo> List;
}
