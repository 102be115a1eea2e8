/*
 * Lets Gson read any JSON value into a Long without failing the whole parse, and writes a Long
 * back as a plain JSON number.
 */
package com.cybetix.moduleutils.utils.json;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads a Long and falls back to 0 when reading throws, e.g. for "" or "abc".
 */
public class LongDefault0Adapter implements JsonSerializer<Long>, JsonDeserializer<Long> {
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A JSON number or a whole-number string such as "12" works; the string "12.5" fails
            // Long parsing, so it ends as 0L.
            return json.getAsLong();
        } catch (Exception e) {
            // The failure is only logged, under the adapter's class name, so the parse goes on.
            Log.e(getClass().getSimpleName(), "Exception : ", e);
        }
        return 0L;
    }
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
