/*
 * Represents a user-facing text message built from local strings, from a thanks model, or from a
 * Messages12.LabeledValue. Gson maps its fields using the annotated keys. The type enum is
 * excluded from JSON, so the constructors and setType keep typeValue in step with it, and
 * typeValue is what appears under "Type". The nested JsonDeserializer sends JSON objects with a
 * "POIType" key to PoiMessage and parses everything else as a plain TextMessage. compareTo orders
 * messages newest first.
 */
package pl.lorletix.libraries.network.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.json.GsonExclude;
import app.log2.AppLogger;
import app.network.messages.poi.ThanksModel;
import app.gps.model.PoiMessage;
import app.proto.messages2.Messages12;

public class TextMessage implements Serializable, Comparable<TextMessage> {

	private static Map<Long, Integer> valueCache = new HashMap<>();

	@SerializedName("Timestamp")
	private long timestamp = 0;
	@SerializedName("Title")
	private String title = "";
	@SerializedName("Text")
	private String text = "";
	@SerializedName("Url")
	private String url = "";
	@SerializedName("Type")
	private int typeValue;
	@GsonExclude
	private MessageType type = MessageType.NORMAL;
	@SerializedName("Read")
	private Boolean read;

	public TextMessage(String text) {
		this(text, "");
	}

	public TextMessage(String text, String url) {
		this(text, url, false);
	}

	public TextMessage(String text, String url, boolean read) {
		this("", text, url, read, MessageType.NORMAL);
	}

	/**
	 * Builds a fixed-title thanks message whose text packs four parts into one string, separated
	 * by "#": the nick sentence, the POI type value, an icon address and a trailing number.
	 * Consumers must split on "#" to read the parts back. read is false and url is empty.
	 */
	public TextMessage(ThanksModel tm) {
		this.timestamp = tm.getTimestamp();
		this.read = false;
		this.title = "Podziękowanie";
		this.url = "";
		this.type = MessageType.THANKS;
		this.typeValue = type.getValue();
		this.text = "Użytkownik " + tm.getNick()
				+ " podziękował Ci za zgłoszenie." + "#"
				+ tm.getPoiType().getValue()
				+ "#http://ads.example/thanks/icon.png" + "#4";
	}

	public TextMessage(Messages12.LabeledValue message) {
		// Argument order matters: label becomes the title, name the text and kind the url.
		// MessageType.valueOf throws IllegalArgumentException for any code other than 0 or 1,
		// which aborts construction.
		this(message.getLabel(), message.getName(), message.getKind(), false, MessageType.valueOf(message.getCode()));
	}

	/**
	 * timestamp is not set here and stays 0 until setTimestamp is called. The debug log runs after
	 * all fields are assigned, so toString shows the final values.
	 */
	public TextMessage(String title, String text, String url, boolean read, MessageType type) {
		this.title = title;
		this.text = text;
		this.url = url;
		this.read = read;
		this.type = type;
		this.typeValue = type.getValue();
		AppLogger.logDebug(" - " + toString());
	}

	public TextMessage(TextMessage message) {
		this.timestamp = message.timestamp;
		this.title = message.title;
		this.text = message.text;
		this.url = message.url;
		this.type = message.type;
		this.read = message.read;
		this.typeValue = message.typeValue;
	}

	public TextMessage() {
	}

	public int getTypeValue() {
		return typeValue;
	}

	public String getText() {
		return text;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public MessageType getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public boolean isRead() {
		// read is a boxed Boolean, so JSON without a "Read" key leaves it null, and null is
		// reported as unread.
		return read == null ? false : read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	@Override
	public int compareTo(TextMessage textMessage) {
		if (this.getTimestamp() > textMessage.getTimestamp()) {
			return -1;
		} else if (this.getTimestamp() < textMessage.getTimestamp()) {
			return 1;
		}
		return 0;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(MessageType type) {
		// Updates typeValue together with type so the serialized "Type" value matches.
		this.type = type;
		this.typeValue = type.getValue();
	}

	@Override
	public String toString() {
		return String.format("TextMessage: timestamp=%d text=%s, url=%s, type=%s", timestamp, text, url,
				type);
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public enum MessageType {
		NORMAL(0), THANKS(1);

		private int defValue;

		MessageType(int value) {
			this.defValue = value;
		}

		public int getValue() {
			return defValue;
		}

		/**
		 * Linear search over both constants. It throws for an unmatched value instead of falling
		 * back to a default.
		 */
		public static MessageType valueOf(int value) {
			for (MessageType mt : MessageType.values()) {
				if (mt.defValue == value)
					return mt;
			}
			throw new IllegalArgumentException("Unknown message Type: " + value);
		}
	}

	public static class JsonDeserializer implements
			com.google.gson.JsonDeserializer<TextMessage> {

		@Override
		public TextMessage deserialize(JsonElement json, Type typeOfT,
		                               JsonDeserializationContext context) throws JsonParseException {

			// Objects carrying "POIType" are handed back to the context as PoiMessage. All other
			// JSON goes through a fresh Gson with no custom adapters, so this deserializer is not
			// re-entered for the same element.
			if (json instanceof JsonObject
					&& ((JsonObject) json).has("POIType")) {
				Type type = new TypeToken<PoiMessage>() {
				}.getType();
				return context.deserialize(json, type);
			} else {
				return (new Gson()).fromJson(json, TextMessage.class);
			}

		}

	}
}
