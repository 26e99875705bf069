/*
 * Gives string checks and conversions that accept null. isEmpty and isBlank treat null as empty,
 * and the converters fall back instead of throwing.
 */
package com.jalnorix.lib.common;

/**
 * @ClassName: StringUtils
 */
public class StringUtils {

    /**
     * null或空串
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) return true;
        for (int i = 0; i < cs.length(); i++) {
            // The first non-whitespace character ends the scan, so an empty string counts as
            // blank.
            if (!Character.isWhitespace(cs.charAt(i))) return false;
        }
        return true;
    }

    /**
     * 转为整数，失败时返回默认值
     */
    public static int toInt(String s, int defValue) {
        try {
            // Trimming lets " 42 " give 42. Null, "abc" and a value beyond the int range all land
            // in the catch.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return defValue;
        }
    }

    public static int toInt(String s) {
        return toInt(s, 0);
    }

    /**
     * "true"(不分大小写)为真，其余为假
     */
    public static boolean toBoolean(String s) {
        return s != null && Boolean.parseBoolean(s.trim());
    }
}
