/*
 * Loads the native library when the class initializes and exposes one native string-to-string
 * parser.
 */
package com.talnelin.heartstoneyp.jni;

public class JNI {
	static{
		   System.loadLibrary("abc");
	}
		public static native String urlParser(String str);

}
