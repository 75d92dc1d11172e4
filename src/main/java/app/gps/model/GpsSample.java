/*
 * One GPS reading with position, bearing, speed in km/h and a millisecond timestamp, plus a list
 * of 3D sensor readings appended with addReading. toProto turns it into a protobuf Record whose
 * samples array holds each reading's SamplePoint, and PushSensorData gathers these records into a
 * batch.
 */
package app.gps.model;

import app.device.AppEnvironment;
import app.proto.messages2.Messages11.Record;
import app.proto.messages2.Messages11.SamplePoint;

import java.io.Serializable;
import java.util.ArrayList;

public class GpsSample implements Serializable {

  private float latitude, longitude;
  private int bearing, speedKmh;
  private long timestamp;
  private ArrayList<Point3D> sensorReadings;

  public GpsSample(float lat, float lon, float speed, int bearing) {
    // Milliseconds from the device clock, whereas GpsPositionData and DayDistance keep seconds.
    this.timestamp = System.currentTimeMillis();
    this.latitude = lat;
    this.longitude = lon;
    // Speed is multiplied by 3.6 and rounded, turning metres per second into km/h; 12.5 gives 45.
    this.speedKmh = Math.round(speed * 3.6f);
    this.bearing = bearing;
    sensorReadings = new ArrayList<Point3D>();
  }

  public com.google.protobuf.nano.MessageNano toProto() {
    final Record point = new Record();
    // Field mapping is bearing to zone, latitude to scoreA, longitude to scoreB, speed to rank and
    // timestamp to timestamp.
    point.zone = this.bearing;
    point.scoreA = this.latitude;
    point.scoreB = this.longitude;
    point.rank = this.speedKmh;
    point.timestamp = this.timestamp;

    // The array matches the list's size; each reading's own toProto result is cast to SamplePoint
    // and stored at the index sensorReadings.indexOf returns for it.
    final SamplePoint[] samples = new SamplePoint[sensorReadings.size()];
    for (Point3D xyz : sensorReadings) {
      samples[sensorReadings.indexOf(xyz)] = (SamplePoint) xyz.toProto();
    }

    point.samples = samples;

    return point;
  }


  /**
   * Appends at the end, and the position matters because toString labels readings by index.
   */
  public void addReading(Point3D xyz) {
    this.sensorReadings.add(xyz);
  }

  public int getBearing() {
    return bearing;
  }

  public float getLatitude() {
    return latitude;
  }

  public float getLongitude() {
    return longitude;
  }

  /**
   * Returns the list field itself, so additions made through it reach toProto and toString.
   */
  public ArrayList<Point3D> getSensorReadings() {
    return sensorReadings;
  }

  public int getSpeedKmh() {
    return speedKmh;
  }

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * Reads indices 0 to 5, labelled acc, geo, gra, gyr, lin and rot. With fewer than six readings
   * the readings are left out. It also includes the activation username.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("\nLat: ").append(latitude);
    sb.append("\nLon: ").append(longitude);
    sb.append("\nSpd: ").append(speedKmh);
    sb.append("\nBearing: ").append(bearing);
    if (sensorReadings.size() >= 6) {
      sb.append("\n x acc : ").append(sensorReadings.get(0).getX());
      sb.append("| y acc : ").append(sensorReadings.get(0).getY());
      sb.append(" | z acc : ").append(sensorReadings.get(0).getZ());
      sb.append("\n x geo : ").append(sensorReadings.get(1).getX());
      sb.append("| y geo : ").append(sensorReadings.get(1).getY());
      sb.append(" | z geo : ").append(sensorReadings.get(1).getZ());
      sb.append("\n x gra : ").append(sensorReadings.get(2).getX());
      sb.append("| y gra : ").append(sensorReadings.get(2).getY());
      sb.append(" | z gra : ").append(sensorReadings.get(2).getZ());
      sb.append("\n x gyr : ").append(sensorReadings.get(3).getX());
      sb.append("| y gyr : ").append(sensorReadings.get(3).getY());
      sb.append(" | z gyr : ").append(sensorReadings.get(3).getZ());
      sb.append("\n x lin : ").append(sensorReadings.get(4).getX());
      sb.append("| y lin : ").append(sensorReadings.get(4).getY());
      sb.append(" | z lin : ").append(sensorReadings.get(4).getZ());
      sb.append("\n x rot : ").append(sensorReadings.get(5).getX());
      sb.append("| y rot : ").append(sensorReadings.get(5).getY());
      sb.append(" | z rot : ").append(sensorReadings.get(5).getZ());
    }
    // The username comes from the app-wide activation in AppEnvironment, not from this sample.
    sb.append("\n USERNAME: ").append(AppEnvironment.getActivation().getNick());
    sb.append("\n\n");

    return sb.toString();
  }
}
