/*
 * Reads a Gson Byte with getAsByte. When that throws, for example on text that is not a number, it
 * logs the exception and returns 0 instead of failing the whole parse. Writing wraps the value in
 * a JsonPrimitive.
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

public class ByteDefault0Adapter implements JsonSerializer<Byte>, JsonDeserializer<Byte> {
    public Byte deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return json.getAsByte();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Exception : ", e);
        }
        // Reached only through the catch; the int literal 0 is boxed to a Byte.
        return 0;
    }
    public JsonElement serialize(Byte src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
