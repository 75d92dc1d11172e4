/*
 * Reads the data map of an HMS remote message for push handling. isValid checks that the data is
 * non-empty and holds the three required keys. The getters parse their values on demand, each time
 * they are called.
 */
package app.push;

import com.google.gson.JsonObject;
import com.huawei.hms.push.RemoteMessage;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class PushMessage {
  private final RemoteMessage message;
  private final Map<String, String> data;

  public PushMessage(RemoteMessage message) {
    this.message = message;
    data = message.getDataOfMap();
  }

  public int getActionType() {
    // Integer.parseInt throws NumberFormatException on a missing or non-numeric value, so this
    // should be called only after isValid.
    return Integer.parseInt(data.get("action_type"));
  }

  public UUID getEventId() {
    return UUID.fromString(data.get("eid"));
  }

  public Date getExpiry() {
    // The TTL is multiplied by 1000 to match the millisecond sent time. For example, a TTL of 3600
    // with a sent time of 1,000,000 gives an expiry of 4,600,000.
    return new Date(message.getTtl() * 1000L + message.getSentTime());
  }

  public JsonObject getPayloadJson() {
    JsonObject jsonObject = new JsonObject();
    // Gson stores a null value as a JSON null, so a missing key becomes an explicit null property
    // instead of being left out.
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
    return !data.isEmpty() // data is present
      && data.containsKey("eid") // and contain event id
      && data.containsKey("action_type") // and contain action type
      && data.containsKey("trigger_id"); // and contain trigger id
  }
}
