/*
 * Models a text message shown to the user. It arrives from the server as a protobuf or as JSON
 * read through Gson, or it is built locally from a thanks notification. Each message has two type
 * fields that must agree: the enum messageType, marked @Exclude, and its int form type, serialized
 * under "Type". The nested JsonDeserializer sends JSON that has a "POIType" key to
 * ThanksTextMessage and restores messageType for the rest. compareTo orders messages newest first.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import pl.lorletix.protocol.api.messages.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.Exclude;
import app.network.messages.poi.ThanksModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * Class represents text message from server
 */
public class TextMessage implements Serializable, Comparable<TextMessage> {

    /**
     * Maps dynamic POI type ids to app.prefs.PoiType values. It is filled once when the class loads and
     * read only through getPoiTypeInt.
     */
    private static Map<Long, Integer> poiTypeMap = new HashMap<>();

    static {
        // If two of these getters returned the same id, the later put would replace the earlier
        // mapping.
        poiTypeMap.put(PoiType.getDynamicPolice(), app.prefs.PoiType.SPEED_CONTROL.value());
        poiTypeMap.put(PoiType.getDynamicInspection(), app.prefs.PoiType.INSPECTION.value());
        poiTypeMap.put(PoiType.getDynamicStoppedVehicle(), app.prefs.PoiType.STOPPED_VEHICLE.value());
        poiTypeMap.put(PoiType.getDynamicDanger(), app.prefs.PoiType.DANGER.value());
        poiTypeMap.put(PoiType.getDynamicRoadworks(), app.prefs.PoiType.ROADWORKS.value());
        poiTypeMap.put(PoiType.getDynamicAccident(), app.prefs.PoiType.ACCIDENT.value());
        poiTypeMap.put(PoiType.getDynamicSpeedCamera(), app.prefs.PoiType.SPEED_CAMERA.value());
    }

    @SerializedName("Timestamp")
    private long timestamp;
    @SerializedName("Title")
    private String title;
    @SerializedName("Text")
    private String text;
    @SerializedName("Url")
    private String url;

    @Exclude
    private Type messageType;

    /**
     * Boxed, so JSON without a "Read" key leaves it null; isRead treats null as false.
     */
    @SerializedName("Read")
    private Boolean read;

    @SerializedName("Type")
    private int type;

    /**
     * When Gson builds an instance it calls this constructor, so fields missing from the JSON keep
     * these values. read stays null and type stays 0, which matches NORMAL.
     */
    public TextMessage() {
        timestamp = 0L;
        title = "";
        text = "";
        url = "";
        messageType = Type.NORMAL;
    }

    /**
     * timestamp is left at 0 on this path, and type is derived from messageType so the two always
     * agree.
     */
    public TextMessage(String title, String text, String url, boolean read, Type messageType) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.read = read;
        this.messageType = messageType;
        this.type = messageType.getValue();
        Logger.d(" - " + toString());
    }

    public TextMessage(ThanksModel thanksNotification) {
        this.timestamp = thanksNotification.getTimestamp();
        this.read = false;
        this.title = "Podziękowanie";
        this.url = "";
        this.type = TextMessage.Type.THANKS.getValue();
        this.messageType = Type.THANKS;
        // Builds text in the "text#POI#url#id" form that ThanksTextMessage parses. An unmapped POI
        // type gives -1, and its minus sign stops that pattern's digit group from matching this
        // segment.
        this.text = "Użytkownik " + thanksNotification.getNick() + " podziękował Ci za zgłoszenie.#" + getPoiTypeInt(thanksNotification
                .getPoiType()) + "#http://thanks.example/ads/thanks/banner.png#4";
    }


    // copy constructor
    public TextMessage(TextMessage textMessage) {
        // Copies field by field and assigns text directly, so an overriding setText does not run
        // here.
        this.timestamp = textMessage.timestamp;
        this.title = textMessage.title;
        this.text = textMessage.text;
        this.url = textMessage.url;
        this.messageType = textMessage.messageType;
        this.read = textMessage.read;
        this.type = textMessage.type;
    }

    /**
     * Sorts by timestamp in descending order: a message at 200 sorts before one at 100 because
     * this returns -1, and equal timestamps give 0.
     */
    @Override
    public int compareTo(TextMessage tm) {
        // inversly sorted by timestamp
        if (getTimestamp() > tm.getTimestamp()) {
            return -1;
        } else if (getTimestamp() < tm.getTimestamp()) {
            return 1;
        } else {
            return 0;
        }
    }


    public TextMessage(ProtocolMessages.TextMessageProto textMessage) {
        // Uses the int overload of Type.valueOf, so a proto type other than 0 or 1 throws
        // IllegalArgumentException. read is always false and timestamp stays 0.
        this(textMessage.getTitle(), textMessage.getText(), textMessage.getUrl(), false, Type.valueOf(textMessage.getType()));
    }

    public TextMessage(String text) {
        this(text, "");
    }

    public TextMessage(String text, String url) {
        this(text, url, false);
    }

    public TextMessage(String text, String url, boolean read) {
        // All the shorter text constructors end here with an empty title, NORMAL type and, unless
        // it is given, read set to false.
        this("", text, url, read, Type.NORMAL);
    }


    @Override
    public String toString() {
        return String.format("TextMessage: timestamp=%d text=%s, url=%s, type=%s", timestamp, text, url, messageType);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRead() {
        return read == null ? false : read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * getType returns the enum and getIntType returns the serialized int; setType and the typed
     * constructors set both.
     */
    public Type getType() {
        return messageType;
    }

    public int getIntType() {
        return type;
    }


    public void setType(Type type) {
        this.messageType = type;
        this.type = type.getValue();
    }

    public enum Type {
        NORMAL(0), THANKS(1);

        private int defValue;

        Type(int defValue) {
            this.defValue = defValue;
        }

        /**
         * Scans the two constants for a matching int value; any other value throws instead of
         * falling back to a default.
         */
        public static Type valueOf(int v) {
            for (Type each : values()) {
                if (each.defValue == v) {
                    return each;
                }
            }
            throw new IllegalArgumentException("Unknown message Type: " + v);
        }

        public int getValue() {
            return defValue;
        }

    }


    public static class JsonDeserializer implements com.google.gson.JsonDeserializer<TextMessage> {

        @Override
        public TextMessage deserialize(JsonElement je, java.lang.reflect.Type type, JsonDeserializationContext jdc) throws JsonParseException {
            // JSON with a "POIType" key goes back to the context as a ThanksTextMessage, so that
            // subclass's poiType field gets filled.
            if (je instanceof JsonObject) {
                if (((JsonObject) je).has("POIType")) {
                    return jdc.deserialize(je, new TypeToken<ThanksTextMessage>() {
                    }.getType());
                }
            }
            // A fresh Gson has no custom deserializers, so it reads the TextMessage fields by
            // reflection and does not call this method again. messageType keeps the constructor's
            // NORMAL unless type is 1, which the next step maps to THANKS. A JSON null gives a
            // null message, returned as it is.
            TextMessage message = new Gson().fromJson(je, TextMessage.class);
            if (message != null && message.type == Type.THANKS.getValue()) {
                message.messageType = Type.THANKS;
            }
            return message;
        }
    }

    public static int getPoiTypeInt(long POIType) {
        // Returns -1 for any id not in poiTypeMap, for example anything other than the seven
        // dynamic ids registered above.
        return poiTypeMap.get(POIType) != null ? poiTypeMap.get(POIType) : -1;
    }
}
