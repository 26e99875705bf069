package io.vov.vitamio;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain stand-in for Vitamio's Metadata (not the real library): the values that the stand-in
 * MediaPlayer reports for its source, by Vitamio's key numbers.
 */
public class Metadata {
	public static final int VIDEO_FRAME_RATE = 21;
	public static final int VIDEO_BIT_RATE = 19;
	public static final int VIDEO_HEIGHT = 25;
	public static final int VIDEO_WIDTH = 26;

	private final Map<Integer, Number> values = new HashMap<Integer, Number>();

	void put(int key, Number value) {
		values.put(key, value);
	}

	public int getInt(int key) {
		Number n = values.get(key);
		return n == null ? 0 : n.intValue();
	}

	public double getDouble(int key) {
		Number n = values.get(key);
		return n == null ? 0 : n.doubleValue();
	}
}
