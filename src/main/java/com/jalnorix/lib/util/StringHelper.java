package com.jalnorix.lib.util;

import com.jalnorix.lib.common.StringUtils;

/**
 * 字符串判断，方法见 StringUtils
 */
public class StringHelper extends StringUtils {
}
