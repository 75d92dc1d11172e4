/*
 * Road message with a category, title, body, image id and a time kept as display text, built from
 * or converted into the protobuf Detail2 message. createSample returns a fully filled example with
 * category code 0 and image id 1.
 */
package app.gps.model;

import java.io.Serializable;

import app.proto.messages2.Messages12.Detail2;
import app.roadservice.model.RoadMessageCategory;

/**
 * Komunikat od HW w treści.
 *
 */
public class HwMessage implements Serializable {
  private static final long serialVersionUID = -6120772787394068116L;

  /**
   * Null until setCategory runs, since the class has only the implicit no-argument constructor.
   */
  private RoadMessageCategory category;
  private String title;
  private String message;
  private int imageId;
  /**
   * Plain text taken from Detail2's note, not a numeric timestamp.
   */
  private String time;

  /**
   * Sets every field, the category included, so the result can go straight to toProto.
   */
  public static HwMessage createSample() {
    final HwMessage hwMessage = new HwMessage();
    hwMessage.setCategory(RoadMessageCategory.fromInt(0));
    hwMessage.setTitle("Przykładowy tytuł");
    hwMessage.setMessage("Przykładowy komunikat");
    hwMessage.setImageId(1);
    hwMessage.setTime("666 godzin");

    return hwMessage;

  }

  /**
   * rawMessage must be non-null; its code is resolved to a category and its level becomes the
   * image id.
   */
  public static HwMessage fromRawMessage(Detail2 rawMessage) {
    final HwMessage result = new HwMessage();
    // Whatever RoadMessageCategory.fromInt yields for the code is stored as is; no check is made
    // here.
    result.setCategory(RoadMessageCategory.fromInt(rawMessage.getCode()));
    result.setTitle(rawMessage.getName());
    result.setMessage(rawMessage.getLabel());
    result.setImageId(rawMessage.getLevel());
    result.setTime(rawMessage.getNote());

    return result;
  }

  /**
   * Category must be set, since toInt() is called on it. Title is written to name, message to
   * label, image to level and time to note, as fromRawMessage reads them.
   */
  public com.google.protobuf.nano.MessageNano toProto() {
    final Detail2 result = new Detail2();
    result.setCode(this.category.toInt());
    result.setName(this.title);
    result.setLabel(this.message);
    result.setLevel(this.imageId);
    result.setNote(this.time);

    return result;
  }

  public RoadMessageCategory getCategory() {
    return category;
  }

  public int getImageId() {
    return imageId;
  }

  public String getMessage() {
    return message;
  }

  public String getTime() {
    return time;
  }

  public String getTitle() {
    return title;
  }


  public void setCategory(RoadMessageCategory categoryMessage) {
    this.category = categoryMessage;
  }

  public void setImageId(int imageId) {
    this.imageId = imageId;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  @Override
  public String toString() {
    return "HWMessage{" +
        "categoryMessage=" + category +
        ", title='" + title + '\'' +
        ", message='" + message + '\'' +
        ", imageId=" + imageId +
        ", time='" + time + '\'' +
        '}';
  }

}
