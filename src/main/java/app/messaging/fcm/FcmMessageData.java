/*
 * Wraps a RemoteMessage and its string data map and gives typed access to the campaign fields.
 * isValid only checks that the keys exist, so the getters can still throw. getActionType throws on
 * non-numeric text and getEventId throws on a malformed UUID.
 */
package app.messaging.fcm;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class FcmMessageData {
    private final RemoteMessage message;
    private final Map<String, String> data;

    public FcmMessageData(RemoteMessage message) {
        this.message = message;
        this.data = message.getData();
    }

    public int getActionType() {
        return Integer.parseInt(data.get("action_type"));
    }

    public UUID getEventId() {
        return UUID.fromString(data.get("eid"));
    }

    public Date getExpiryDate() {
        // TTL is in seconds and the sent time is in milliseconds. For example, TTL 3600 and sent
        // time 1,000,000 give an expiry of 4,600,000 ms.
        return new Date(message.getTtl() * 1000L + message.getSentTime());
    }

    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("body", data.get("body"));
        jsonObject.addProperty("subject", data.get("subject"));
        jsonObject.addProperty("url", data.get("url"));
        jsonObject.addProperty("payload", data.get("payload"));

        return jsonObject;
    }

    public String getTriggerId() {
        return data.get("trigger_id");
    }

    public boolean isValid() {
        // Only data messages qualify: any message carrying a notification block is rejected even
        // when all the keys are present.
        return message.getNotification() == null
                && !data.isEmpty()
                && data.containsKey("eid")
                && data.containsKey("action_type")
                && data.containsKey("trigger_id");
    }
}
