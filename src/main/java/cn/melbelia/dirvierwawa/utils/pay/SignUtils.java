/*
 * Has one static helper, which hashes a byte array with MD5 and returns the digest as hexadecimal
 * text.
 */
package cn.melbelia.dirvierwawa.utils.pay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名工具类
 */
public class SignUtils {

    /**
     * MD5 of the bytes as 32 lower-case hex digits.
     */
    public static String getMessageDigest(byte[] buffer) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(buffer);
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // Each byte gives two digits, high half first; the & 0xf drops the sign bits that
                // a negative byte keeps when it becomes an int, e.g. byte 0xA3 gives 'a' then '3'.
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            // Returns null instead of throwing when the runtime offers no MD5.
            return null;
        }
    }
}
