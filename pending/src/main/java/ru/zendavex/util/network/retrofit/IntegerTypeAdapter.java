/*
 * Reads a JSON value as an int, for example 5 gives 5.
 */
package ru.zendavex.util.network.retrofit;

import java.lang.reflect.Type;

import unnamed.DeserializationContext;
import unnamed.JsonValue;
import unnamed.JsonValueDeserializer;

public class IntegerTypeAdapter implements JsonValueDeserializer {

    @Override
    public final Object deserialize(JsonValue pJson, Type pType, DeserializationContext pJsonDeserializationContext) {
        try {
            return pJson.asInt();
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
            // An unreadable value becomes 0, so a bad value and a real 0 look the same to the
            // caller.
            return 0;
        }
    }
}
