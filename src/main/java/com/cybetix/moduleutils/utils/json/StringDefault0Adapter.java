/*
 * Reads a Gson String with getAsString. When that throws, for example on a JSON object, it logs
 * the exception and returns an empty string so parsing continues. Writing wraps the value in a
 * JsonPrimitive.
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

public class StringDefault0Adapter implements JsonSerializer<String>, JsonDeserializer<String> {

    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return json.getAsString();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Exception : ", e);
        }
        // Reached only through the catch; a readable value returns from inside the try.
        return "";
    }

    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
