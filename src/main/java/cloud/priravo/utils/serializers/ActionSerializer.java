package cloud.priravo.utils.serializers;

import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.action.InAppAction;
import cloud.priravo.sdk.action.SilentAction;
import cloud.priravo.sdk.action.UriMessageAction;
import cloud.priravo.sdk.action.VisitWebsiteAction;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes an action with its own fields, its type among them, and reads it back as the class that
 * the type names.
 */
public class ActionSerializer implements JsonSerializer<Action>, JsonDeserializer<Action> {

    @Override
    public JsonElement serialize(Action src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getClass());
    }

    @Override
    public Action deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("type")) {
            return null;
        }
        switch (json.getAsJsonObject().get("type").getAsString()) {
            case "MESSAGE_URI":
                return context.deserialize(json, UriMessageAction.class);
            case "MESSAGE_WEBSITE":
                return context.deserialize(json, VisitWebsiteAction.class);
            case "MESSAGE_IN_APP":
                return context.deserialize(json, InAppAction.class);
            case "SILENT":
                return context.deserialize(json, SilentAction.class);
            default:
                throw new JsonParseException("Unknown action type " + json.getAsJsonObject().get("type"));
        }
    }
}
