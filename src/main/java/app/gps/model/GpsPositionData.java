/*
 * Holds a GPS fix (coordinates, time in seconds, speed and course) and converts both ways with the
 * protobuf TimingContext message. Speed and course use -1 for "not set": the message constructor
 * turns any negative unit or mode into -1, and toProto writes unit and mode only when they are
 * zero or more.
 */
package app.gps.model;

import java.io.Serializable;

import app.device.Clock2;
import app.net.message.MessageType;
import app.proto.messages2.Messages11.Detail3;
import app.proto.messages2.Messages11.TimingContext;
import pl.lorletix.libraries.network.model.Coordinates;

public class GpsPositionData implements Serializable {
  private static final long serialVersionUID = 1650219073802449559L;

  /**
   * Every constructor replaces this default; the no-argument one uses (-1, -1).
   */
  private Coordinates coordinates = new Coordinates();
  private long time;
  private int speed = -1;
  private int course = -1;

  public GpsPositionData() {
    // The default time comes from the server clock, while the coordinate constructors use the
    // device clock; both are divided by 1000 to get seconds.
    this.time = Clock2.getServerTime() / 1000;
    this.coordinates = new Coordinates(-1d, -1d);
  }

  public GpsPositionData(Coordinates coordinates) {
    this(coordinates, System.currentTimeMillis() / 1000);
  }

  /**
   * A negative speed or course passed here is kept as is and later left out of the message by
   * toProto.
   */
  public GpsPositionData(Coordinates coordinates, int speed, int course) {
    this(coordinates, System.currentTimeMillis() / 1000);
    this.speed = speed;
    this.course = course;
  }

  public GpsPositionData(Coordinates coordinates, long time) {
    this.coordinates = coordinates;
    this.time = time;
  }

  public GpsPositionData(TimingContext gpsPosition) {
    this.coordinates = new Coordinates(gpsPosition.location);
    this.time = gpsPosition.offset;
    this.speed = gpsPosition.getUnit() >= 0 ? gpsPosition.getUnit() : -1;
    this.course = gpsPosition.getMode() >= 0 ? gpsPosition.getMode() : -1;
  }

  public com.google.protobuf.nano.MessageNano toProto() {
    final TimingContext gpsPosition = new TimingContext();
    gpsPosition.offset = this.time;
    if (this.speed >= 0) {
      gpsPosition.setUnit(this.speed);
    }
    if (this.course >= 0) {
      gpsPosition.setMode(this.course);
    }
    // Coordinates supply their message for ANALYTICS_REQUEST_MESSAGE, which is cast to Detail3, so
    // coordinates must be non-null when this runs.
    gpsPosition.location = (Detail3) this.coordinates.toMessageForType(MessageType.ANALYTICS_REQUEST_MESSAGE);

    return gpsPosition;
  }

  public Coordinates getCoordinates() {
    return coordinates;
  }

  public int getCourse() {
    return course;
  }

  public int getSpeed() {
    return speed;
  }

  public long getTime() {
    return time;
  }

  public void setCoordinates(Coordinates coordinates) {
    this.coordinates = coordinates;
  }

  public void setCourse(int course) {
    this.course = course;
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }

  public void setTime(long time) {
    this.time = time;
  }

  @Override
  public String toString() {
    return "GpsPositionBigData{" +
        "coordinates=" + coordinates +
        ", time=" + time +
        ", speed=" + speed +
        ", course=" + course +
        '}';
  }
}
