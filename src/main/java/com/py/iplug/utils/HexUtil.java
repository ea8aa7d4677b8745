package com.py.iplug.utils;

/**
 * Hex text of byte arrays, for logs.
 */
public class HexUtil {

    /**
     * Two upper-case hex digits per byte, space separated when addSpace is true. Null gives "".
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (addSpace && sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
