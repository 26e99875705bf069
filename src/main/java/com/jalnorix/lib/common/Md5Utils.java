/*
 * Returns the MD5 digest of a string as 32 uppercase hex characters, or null when hashing fails,
 * including for a null input, whose getBytes call throws inside the try.
 */
package com.jalnorix.lib.common;

import java.security.MessageDigest;

/**
 *Md5工具类
 * */
public class Md5Utils {

    public final static String md5(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            // Uses the platform default charset, so non-ASCII input can hash differently where
            // that charset differs.
            byte[] btInput = s.getBytes();
            // get MessageDigest.
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // update
            mdInst.update(btInput);
            // get md5Bytes
            byte[] md5Bytes = mdInst.digest();
            // convert
            //把得到的16进制的字节数转化成字符串
            int length = md5Bytes.length;
            char str[] = new char[length * 2];
            int j = 0;
            for (byte byte0 : md5Bytes) { // 16进制bytes ---->字符串
                // The mask drops the sign bits that widening a negative byte brings in: byte -85
                // (0xAB) gives 'A' then 'B'.
                str[j++] = hexDigits[byte0 >>> 4 & 0xf];
                // 这里的与0xf是将二进制表示的bytes转换为16进制表示的整数，和上句保持一致,就是0~15之间。
                str[j++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
