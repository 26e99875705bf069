package com.jalnorix.lib.common;

/**
 * dp/px 换算，方法见 UiUtils.dpToPx
 */
public class DensityUtils extends UiUtils {
}
