package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcelable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for MMKV (the served AAR needs its native library): an in-memory key-value store
 * with the calls the cache code makes. Values last as long as the process and the app's files
 * folder; a Parcelable is kept as the object itself.
 */
public class MMKV {

    public static final int MULTI_PROCESS_MODE = 2;
    private static final MMKV sDefault = new MMKV();
    private final Map<String, Object> mValues = new ConcurrentHashMap<>();
    private static String sRoot;

    /**
     * The store belongs to the app's files folder, as MMKV's files do: another folder (another
     * install of the app) starts empty.
     */
    public static void initialize(Context context) {
        String root = context.getFilesDir().getAbsolutePath();
        if (!root.equals(sRoot)) {
            sRoot = root;
            sDefault.mValues.clear();
        }
    }

    /**
     * There is one store, whatever the mode and key.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return sDefault;
    }

    private boolean put(String key, Object value) {
        if (value == null) {
            mValues.remove(key);
        } else {
            mValues.put(key, value);
        }
        return true;
    }

    /**
     * The stored value if it has the asked type, else the default.
     */
    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = mValues.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        return put(key, value);
    }

    public String decodeString(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return get(key, Integer.class, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return get(key, Float.class, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return get(key, Long.class, defaultValue);
    }

    /**
     * With a null class any stored Parcelable is returned.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object value = mValues.get(key);
        if (value instanceof Parcelable && (tClass == null || tClass.isInstance(value))) {
            return (T) value;
        }
        return defaultValue;
    }

    public String[] allKeys() {
        return mValues.keySet().toArray(new String[0]);
    }

    public void remove(String key) {
        mValues.remove(key);
    }

    public void removeValueForKey(String key) {
        mValues.remove(key);
    }

    public void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            mValues.remove(key);
        }
    }
}
