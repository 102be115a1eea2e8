/*
 * Lets Gson read any JSON value into a Double without failing the whole parse, and writes a Double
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
 * Reads a Double and falls back to 0 when reading throws, e.g. for "" or "abc".
 */
public class DoubleDefault0Adapter implements JsonSerializer<Double>, JsonDeserializer<Double> {
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Accepts a number or a numeric string, e.g. 2.5 or "2.5"; a JSON null, object, array
            // or non-numeric string throws here.
            return json.getAsDouble();
        } catch (Exception e) {
            // The failure is only logged, under the adapter's class name, so the rest of the parse
            // goes on.
            Log.e(getClass().getSimpleName(), "Exception : ", e);
        }
        return 0.00d;
    }
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
