/*
 * Gson deserializer that reads a flag either as a JSON boolean or as a number, mapping 0 to false,
 * 1 to true and any other integer to null.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Boolean value = null;
        try {
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
                // Numbers are routed to the integer fallback on purpose: getAsBoolean on a numeric
                // primitive parses its string form, so 1 would come back as false.
                throw new ClassCastException("Numeric flag");
            }
            value = json.getAsBoolean();
        } catch (ClassCastException ignore) {
            try {
                // Integer fallback, used when the element is a number or reading as a boolean threw ClassCastException.
                int asInt = json.getAsInt();
                // Example: 0 gives false, 1 gives TRUE, and 2 or -1 gives null.
                value = (asInt == 0 ? false : (asInt == 1 ? Boolean.TRUE : null));
            } catch (ClassCastException ignoreAgain) {

            }

        }
        return value;
    }
}
