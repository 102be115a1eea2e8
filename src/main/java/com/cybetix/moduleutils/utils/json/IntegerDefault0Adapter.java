/*
 * Lets Gson read any JSON value into an Integer without failing the whole parse, and writes an
 * Integer back as a plain JSON number.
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
 * Reads an Integer and falls back to 0 when reading throws, e.g. for "" or "abc".
 */
public class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A JSON number or a whole-number string such as "12" works; the string "12.5" fails
            // Integer parsing, so it ends as 0.
            return json.getAsInt();
        } catch (Exception e) {
            // The failure is only logged, under the adapter's class name, so the parse goes on.
            Log.e(getClass().getSimpleName(), "Exception : ", e);
        }
        return 0;
    }
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
