/*
 * Holds one mutable static int that any class can reach, starting at zero.
 */
package com.talnelin.heartstoneyp.config;

public class SharedCounter {

	public static int value = 0;

}
