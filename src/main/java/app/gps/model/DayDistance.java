/*
 * Pairs a distance with a time in seconds and converts both ways with the protobuf Slot message,
 * whose seconds field carries the time and whose nanos field carries the distance.
 */
package app.gps.model;

import android.text.format.DateFormat;

import app.proto.messages2.Messages12.Slot;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

public class DayDistance implements Serializable {
  private static final long serialVersionUID = 6792030403736418007L;
  private int distance;
  private long time;

  public DayDistance() {

  }

  public DayDistance(Slot dayDistance) {
    // A null Slot leaves time and distance at 0 instead of throwing.
    if (dayDistance == null) {
      return;
    }

    this.time = dayDistance.seconds;
    this.distance = dayDistance.nanos;

  }


  /**
   * Expects milliseconds and formats in the device's default calendar as dd-MM-yyyy.
   */
  private String formatDate(long time) {
    Calendar cal = Calendar.getInstance(Locale.getDefault());
    cal.setTimeInMillis(time);
    return DateFormat.format("dd-MM-yyyy", cal).toString();
  }

  public com.google.protobuf.nano.MessageNano toProto() {
    Slot dayDistance = new Slot();
    dayDistance.seconds = this.time;
    dayDistance.nanos = this.distance;

    return dayDistance;
  }

  public int getDistance() {
    return distance;
  }

  public long getTime() {
    return time;
  }

  public void setDistance(int distance) {
    this.distance = distance;
  }

  public void setTime(long time) {
    this.time = time;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("DayDistance [");
    // Time is held in seconds, so it is scaled to milliseconds first; 86400 becomes 86400000,
    // which formats as 02-01-1970 in UTC.
    sb.append("time=").append(formatDate(time * 1000));
    sb.append(", distance=").append(distance);
    sb.append("]");
    return sb.toString();
  }


}
