/*
 * Wraps one MMKV instance, named by CACHE_NAME and opened in multi-process mode, as static typed
 * put, get and remove calls over string keys. Each put encodes directly; getters fall back to a
 * caller default or to a fixed empty value.
 */
package com.pellebex.common.utils.cache;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

/**
 * Key/value cache backed by MMKV
 */
public class CacheManager {

    private static final String CACHE_NAME = "qmCache";
    /**
     * Opened in the static initializer, so MMKV must already be initialized when this class is
     * first used, or the class fails to load.
     */
    private static MMKV sKv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, CACHE_NAME);

    public static void putString(String key, String value) {
        sKv.encode(key, value);
    }

    public static void putInteger(String key, Integer value) {
        sKv.encode(key, value);
    }

    public static void putBoolean(String key, Boolean value) {
        sKv.encode(key, value);
    }

    public static void putFloat(String key, Float value) {
        sKv.encode(key, value);
    }

    public static void putLong(String key, Long value) {
        sKv.encode(key, value);
    }

    /**
     * A null Parcelable removes the key instead of encoding, so a later getObject returns null as
     * if the key had never been set.
     */
    public static void putObject(String key, Parcelable value) {
        if (value == null) {
            clearForKey(key);
        } else {
            sKv.encode(key, value);
        }
    }


    public static String getString(String key, String defaultValue) {
        return sKv.decodeString(key, defaultValue);
    }

    public static String getString(String key) {
        // Without a default, the getters return "", false or 0, which a caller cannot tell apart
        // from a stored value equal to them.
        return sKv.decodeString(key, "");
    }

    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return sKv.decodeBool(key, defaultValue);
    }

    public static Boolean getBoolean(String key) {
        return sKv.decodeBool(key, false);
    }

    public static Integer getInt(String key, Integer defaultValue) {
        return sKv.decodeInt(key, defaultValue);
    }

    public static Integer getInt(String key) {
        return sKv.decodeInt(key, 0);
    }

    public static Float getFloat(String key, Float defaultValue) {
        return sKv.decodeFloat(key, defaultValue);
    }

    public static Float getFloat(String key) {
        return sKv.decodeFloat(key, 0);
    }

    public static Long getLong(String key, Long defaultValue) {
        return sKv.decodeLong(key, defaultValue);
    }

    public static Long getLong(String key) {
        return sKv.decodeLong(key, 0);
    }

    public static <T extends Parcelable> T getObject(String key, Class<T> clazz) {
        // Returns null when the key is absent or cannot be decoded as clazz.
        return sKv.decodeParcelable(key, clazz, null);
    }

    public static void clearAll() {
        // Removes every key present in this MMKV instance, whether or not it is listed in
        // CacheKey.
        sKv.removeValuesForKeys(sKv.allKeys());
    }

    public static void clearValueForKey(String key) {
        sKv.removeValueForKey(key);
    }

    public static void clearForKey(String key) {
        sKv.remove(key);
    }

    public static void clearForKeys(String[] keys) {
        // Removes each listed key, for example the whole CacheKey.claerKeys array in one call.
        sKv.removeValuesForKeys(keys);
    }

}
