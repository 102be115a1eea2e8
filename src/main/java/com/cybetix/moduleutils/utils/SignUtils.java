/*
 * Builds a request signature. Map entries are sorted by key, joined as key=value pairs with '&',
 * prefixed with a fixed string and hashed with MD5 into uppercase hex. md5 hashes the UTF-8 bytes,
 * and encodeHex turns each digest byte into two characters by indexing DIGITS with its high and
 * low nibble.
 */
package com.cybetix.moduleutils.utils;

import com.cybetix.modlulelog.log.QLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 描述：签名工具类
 */
public class SignUtils {
    private static final String TAG = SignUtils.class.getSimpleName();
    /**
     * Uppercase hex alphabet indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String signToMD5(Map<String, String> signParamsMap) {
        List<Map.Entry<String, String>> list = new ArrayList<>(
                signParamsMap.entrySet());
        // String.compareTo orders keys by UTF-16 code units, so "B" sorts before "a"; a null key
        // would make compareTo throw.
        Collections.sort(list,
                new Comparator<Map.Entry<String, String>>() {
                    @Override
                    public int compare(Map.Entry<String, String> o1,
                                       Map.Entry<String, String> o2) {
                        return o1.getKey().compareTo(o2.getKey());
                    }
                });

        StringBuilder paramUrl = new StringBuilder();
        for (Map.Entry<String, String> item : list) {
            String key = item.getKey();
            // String.valueOf turns a null value into the text "null" instead of failing, so
            // {b=null, a=1} becomes a=1&b=null.
            String value = String.valueOf(item.getValue());

            // The first pair gets no leading '&'. An empty map leaves the parameter string empty,
            // so only the prefix is hashed.
            if (paramUrl.length() == 0) {
                paramUrl.append(key).append("=").append(value);
            } else {
                paramUrl.append("&").append(key).append("=").append(value);
            }
        }

        String finalSrcString = "YOUR_SIGN_SECRET"
                + paramUrl.toString();

        QLog.e(TAG, "签名前的字符串：" + paramUrl.toString());
        return md5(finalSrcString);
    }

    public static String md5(String code) {
        String md5Str;
        MessageDigest digest = null;
        byte[] bs;
        try {
            digest = MessageDigest.getInstance("MD5");
            // If the MD5 lookup fails, digest stays null and an empty string is returned instead
            // of throwing.
            digest.update(code.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (digest != null) {
            bs = digest.digest();
            md5Str = new String(encodeHex(bs));
        } else {
            md5Str = "";
        }
        System.out.println("签名前：" + md5Str);
        return md5Str;
    }

    private static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        int i = 0;
        for (int j = 0; i < l; ++i) {
            // Masking with 240 (0xF0) before the unsigned shift avoids sign extension, so byte
            // 0xAB gives DIGITS[10]='A' and then DIGITS[11]='B'.
            out[j++] = DIGITS[(240 & data[i]) >>> 4];
            out[j++] = DIGITS[15 & data[i]];
        }
        return out;
    }

    private static boolean isMoreThan(String str1, String str2) {
        // If either side is null or empty, the result is false.
        if (str1 != null && str2 != null && !"".equals(str1)
                && !"".equals(str2)) {

            char[] str11 = str1.toCharArray();
            char[] str22 = str2.toCharArray();
            int minLen = Math.min(str11.length, str22.length);
            // The first differing char decides. If one string is a prefix of the other, the longer
            // one is greater, so "ab" vs "a" is true and equal strings give false.
            for (int i = 0; i < minLen; i++) {
                if (str11[i] > str22[i]) {
                    return true;
                } else if (str11[i] < str22[i]) {
                    return false;
                }
            }

            if (str11.length > str22.length) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }
}
