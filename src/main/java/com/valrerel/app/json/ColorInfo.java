/*
 * An empty type with no fields and no methods.
 */
package com.valrerel.app.json;

public class ColorInfo {
}
