/*
 * Pairs a GpsPosition with an integer value and turns them into a protobuf Envelope carrying the
 * position's message as payload and the value as code.
 */
package app.gps.model;

import java.io.Serializable;

import app.proto.messages2.Messages12.Details;
import app.proto.messages2.Messages12.Envelope;

public class PositionValue implements Serializable {
  private static final long serialVersionUID = -1102072943262721653L;

  public GpsPosition gpsPosition;
  public int value;

  public PositionValue(GpsPosition gpsPosition, int value) {
    this.gpsPosition = gpsPosition;
    this.value = value;
  }

  public com.google.protobuf.nano.MessageNano toProto() {
    final Envelope event = new Envelope();
    // gpsPosition must be non-null and its toMessage result must be a Details, or the cast fails.
    event.payload = (Details) gpsPosition.toMessage();
    event.code = value;
    return event;
  }

  public void setGpsPosition(GpsPosition gpsPosition) {
    this.gpsPosition = gpsPosition;
  }

  public void setValue(int value) {
    this.value = value;
  }
}
