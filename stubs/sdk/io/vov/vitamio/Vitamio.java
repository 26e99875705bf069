package io.vov.vitamio;

import android.content.Context;

/**
 * A plain stand-in for Vitamio (not the real library): the native decoders are not loaded, so
 * initialize always succeeds and MediaPlayer renders nothing.
 */
public class Vitamio {
	public static boolean initialize(Context context) {
		return true;
	}
}
