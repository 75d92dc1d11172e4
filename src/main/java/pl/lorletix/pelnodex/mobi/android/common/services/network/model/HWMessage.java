/*
 * Holds one road notification with a category, title, text, image id and a time kept as a string.
 * newMessageFromRaw fills it from an HWNotificationMessage, and fakeMessage builds one from fixed
 * values without any input. createProtobufObject writes the same five fields back. The category is
 * mapped through RoadMessageCategory.fromInt on the way in and toInt on the way out.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.proto.nano.ProtocolMessages;
import app.roadservice.model.RoadMessageCategory;

public class HWMessage implements Serializable {

    private static final long serialVersionUID = -6120772787394068116L;
    private String title;
    private String message;
    private RoadMessageCategory categoryMessage;
    private int imageId;
    /**
     * Free-form text passed through unchanged, not parsed as a timestamp.
     */
    private String time;

    /**
     * Copies all five fields from the message, turning the category int into a RoadMessageCategory
     * through fromInt.
     */
    public static HWMessage newMessageFromRaw(ProtocolMessages.HWNotificationMessage message) {
        HWMessage messageForAsker = new HWMessage();
        messageForAsker.setCategoryMessage(RoadMessageCategory.fromInt(message.getCategory()));
        messageForAsker.setTitle(message.getTitle());
        messageForAsker.setMessage(message.getMessage());
        messageForAsker.setImageId(message.getImageId());
        messageForAsker.setTime(message.getTime());
        return messageForAsker;
    }

    /**
     * Uses category 0, image id 1 and fixed Polish texts, so the result can be converted and
     * parcelled without any network message.
     */
    public static HWMessage fakeMessage() {
        HWMessage forAsker = new HWMessage();

        forAsker.setCategoryMessage(RoadMessageCategory.fromInt(0));
        forAsker.setTitle("Przykładowy tytuł");
        forAsker.setMessage("Przykładowy komunikat");
        forAsker.setImageId(1);
        forAsker.setTime("666 godzin");

        return forAsker;
    }

    public MessageNano createProtobufObject() {
        ProtocolMessages.HWNotificationMessage message = new ProtocolMessages.HWNotificationMessage();
        // categoryMessage must be set first; on an instance made with new HWMessage() and no
        // setter call it is null, and toInt throws NullPointerException.
        message.setCategory(this.categoryMessage.toInt());
        message.setTitle(this.title);
        message.setMessage(this.message);
        message.setImageId(this.imageId);
        message.setTime(this.time);
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public RoadMessageCategory getCategoryMessage() {
        return categoryMessage;
    }

    public void setCategoryMessage(RoadMessageCategory categoryMessage) {
        this.categoryMessage = categoryMessage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    @Override
    public String toString() {
        return "HWMessage{" +
                "categoryMessage=" + categoryMessage +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", imageId=" + imageId +
                ", time='" + time + '\'' +
                '}';
    }
}
