/*
 * Turns the JSON fields of a pushed campaign into an Action. The numeric type picks the class: a
 * silent type returns a SilentAction without reading the JSON. The other types read payload,
 * subject, body and url first. An unknown type yields null. Object or array payloads are
 * re-serialized to JSON text with a Gson instance that is built on first use and reused.
 */
package app.message.action;

import android.net.Uri;

import app.sdk.util.UriParser;

import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.action.InAppAction;
import cloud.priravo.sdk.action.SilentAction;
import cloud.priravo.sdk.action.UriMessageAction;
import cloud.priravo.sdk.action.VisitWebsiteAction;
import cloud.priravo.sdk.model.ISO8601TypeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;

public class ActionParser {
    private static final String SUBJECT_KEY = "subject";
    private static final String BODY_KEY = "body";
    private static final String URL_KEY = "url";
    private static final String PAYLOAD_KEY = "payload";

    private static Gson gson;

    public static Action create(final int actionType, final JsonObject action, final UUID parentId, final long creationDate, final Date expiryDate) throws JSONException {
        // A fresh random id is made on every call, so parsing the same message twice gives two
        // actions with different ids.
        final String actionId = UUID.randomUUID().toString();
        // Silent actions carry no content, so this check comes before the null check and a silent
        // type succeeds even when action is null.
        if (actionType == ActionType2.SILENT)
            return new SilentAction(parentId, actionId, expiryDate);
        if (action == null)
            return null;

        JsonElement payloadElement = action.get(PAYLOAD_KEY);
        String payload = null;

        if (payloadElement != null && !payloadElement.isJsonNull()) {
            // Structured payloads keep their JSON form as text, for example {"payload":{"a":1}}
            // gives the string {"a":1}. A primitive is taken by getAsString, so "payload":"x"
            // gives x.
            payload = payloadElement.isJsonArray() || payloadElement.isJsonObject() ? getGson().toJson(action.get(PAYLOAD_KEY)) : payloadElement.getAsString();
        }

        String subject = null;
        JsonElement subjectElement = action.get(SUBJECT_KEY);
        if (subjectElement != null && !subjectElement.isJsonNull())
            subject = subjectElement.getAsString();

        String body = null;
        JsonElement bodyElement = action.get(BODY_KEY);
        if (bodyElement != null && !bodyElement.isJsonNull())
            body = bodyElement.getAsString();

        // A missing or null url still reaches UriParser, as an empty string.
        Uri uri = ActionParser.parseUri(action.get(URL_KEY));

        Action parsedAction = null;
        switch (actionType) {
            case ActionType2.URI_MESSAGE:
                parsedAction = new UriMessageAction(parentId, subject, body, uri, payload, creationDate, actionId, expiryDate);
                break;
            case ActionType2.VISIT_WEBSITE:
                parsedAction = new VisitWebsiteAction(parentId, subject, body, uri,  payload, creationDate,actionId, expiryDate);
                break;
            case ActionType2.IN_APP:
                parsedAction = new InAppAction(parentId, subject, body, payload, uri, creationDate,actionId, expiryDate);
                break;
            case ActionType2.SILENT:
            default:
                // no-op
                break;
        }

        return parsedAction;
    }

    private static Gson getGson() {
        if (gson == null)
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .registerTypeAdapter(Date.class, ISO8601TypeAdapter.DATE_ADAPTER).setLenient().create();

        return gson;
    }

    /**
     * Numeric codes that create switches on. FcmMessageData reads them from the "action_type"
     * field.
     */
    public interface ActionType2 {
        int URI_MESSAGE = 1;
        int VISIT_WEBSITE = 2;
        int IN_APP = 3;
        int SILENT = 4;
    }

    public static Uri parseUri(JsonElement element) {
        String url =  element == null|| element.isJsonNull() ? "" : element.getAsString();
        return UriParser.parse(url);
    }
}
