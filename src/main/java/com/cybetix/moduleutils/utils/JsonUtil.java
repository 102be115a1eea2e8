package com.cybetix.moduleutils.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：json 转换
 */
public class JsonUtil {

    // A Map<String, Object> holds every number as a Double, so an id 12 arrives here as 12.0.
    // Whole numbers read into a String field are written back without the ".0".
    private static final Gson sGson = new GsonBuilder()
            .registerTypeAdapter(String.class, (JsonDeserializer<String>) (json, typeOfT, context) -> {
                if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
                    double value = json.getAsDouble();
                    if (value == Math.rint(value) && Math.abs(value) < 1e15) {
                        return String.valueOf((long) value);
                    }
                }
                return json.isJsonNull() ? null : json.getAsString();
            })
            .create();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    /**
     * Returns null for empty or malformed json.
     */
    public static <T> T getBean(String json, Class<T> clazz) {
        try {
            return sGson.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e("JsonUtil", "getBean: ", e);
            return null;
        }
    }

    /**
     * Returns null for empty json; malformed json throws JsonSyntaxException.
     */
    public static <T> List<T> getList(String json, TypeToken<List<T>> typeToken) {
        return sGson.fromJson(json, typeToken.getType());
    }

    /**
     * Turns an object keyed by index ({"0": {...}, "1": {...}}) into a list of its values, in
     * key order as received. A null map gives an empty list.
     */
    public static <T> List<T> mapToList(Map<String, Object> map, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (map == null) {
            return list;
        }
        for (Object value : map.values()) {
            list.add(sGson.fromJson(sGson.toJsonTree(value), clazz));
        }
        return list;
    }

    public static List<String> mapToListString(Map<String, String> map, Class<String> clazz) {
        return map == null ? new ArrayList<>() : new ArrayList<>(map.values());
    }
}
