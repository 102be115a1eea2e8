/*
 * Reads a Gson Float with getAsFloat. When that throws, for example on text that is not a number,
 * it logs the exception and returns 0 instead of aborting deserialization. Writing wraps the value
 * in a JsonPrimitive.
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

public class FloatDefault0Adapter implements JsonSerializer<Float>, JsonDeserializer<Float> {
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return json.getAsFloat();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Exception : ", e);
        }
        // Reached only after the catch, so an unreadable value becomes 0.0f rather than a
        // JsonParseException.
        return 0.00f;
    }
    public JsonElement serialize(Float src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
