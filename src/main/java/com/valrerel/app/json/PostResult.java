/*
 * Holds an outcome as a status string and an error string.
 */
package com.valrerel.app.json;

public class PostResult {
	public String status;
	public String error;
}
