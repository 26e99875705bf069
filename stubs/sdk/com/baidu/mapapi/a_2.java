package com.baidu.mapapi;

/**
 * Plain stand-in for the Baidu map SDK class that MainApp declares a field of (not the real
 * library; the field is never used).
 */
public class a_2 {
}
