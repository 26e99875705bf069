/*
 * Shares objects between screens through one static HashMap keyed by string. init swaps in a new
 * empty map, while clear empties the current map, and get gives null for a missing key.
 */
package com.jalnorix.lib.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面之间传递的内存数据（如选中的相册、图片）
 */
public class DataCache {
    private static Map<String, Object> cache = new HashMap<String, Object>();

    public static void init() {
        cache = new HashMap<String, Object>();
    }

    public static Object get(String key) {
        return cache.get(key);
    }

    public static void put(String key, Object value) {
        cache.put(key, value);
    }

    public static void remove(String key) {
        cache.remove(key);
    }

    public static void clear() {
        cache.clear();
    }
}
