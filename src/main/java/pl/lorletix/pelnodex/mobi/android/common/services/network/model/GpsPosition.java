/*
 * Represents one position fix with coordinates, a time in seconds, a speed, a course and optional
 * BTS cell data. It is built from an ILocation or from explicit values. createProtobufObject sends
 * it as a GpsPositionMessage, and getCSVRepresentation writes it as a CSV line. The ILocation
 * constructor takes its time from Clock2.getServerTime, while the explicit-value constructor
 * without a time uses the device clock.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.proto.nano.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import app.device.Clock2;
import app.gps.model.Bts;

public class GpsPosition implements Serializable {

    private static final long serialVersionUID = -7991149828650814618L;

    /**
     * Initialised so that an instance from the empty constructor or from a null location still
     * converts without a null coordinate.
     */
    private Coordinates coordinates = new Coordinates();
    private long time;
    private int speed;
    private int course;
    /**
     * Set only through setBtsInfo; no constructor fills it.
     */
    private Bts btsInfo;

    public GpsPosition() {
    }

    public GpsPosition(ILocation location) {
        // A null location leaves default coordinates and zero time, speed and course.
        if (location == null) {
            return;
        }

        this.coordinates = new Coordinates(location);
        // Multiplied by 3.6 and truncated toward zero, e.g. 10 becomes 36 and 2.9 becomes 10 (from
        // 10.44).
        this.speed = (int) (location.getSpeed() * 3.6f);
        // The bearing is truncated, so 359.7 becomes 359.
        this.course = (int) (location.getBearing());
        // Milliseconds are divided by 1000 to store whole seconds.
        this.time = Clock2.getServerTime() / 1000;
    }

    public GpsPosition(Coordinates coordinates, int speed, int course) {
        this(coordinates, speed, course, System.currentTimeMillis() / 1000);
    }

    public GpsPosition(Coordinates coordinates, int speed, int course, long time) {
        this.coordinates = coordinates;
        this.time = time;
        this.speed = speed;
        this.course = course;
    }

    /**
     * Creates protobuf object from this instance
     */
    public MessageNano createProtobufObject() {
        ProtocolMessages.GpsPositionMessage position = new ProtocolMessages.GpsPositionMessage();
        position.time = time;
        position.setSpeed(speed);
        position.setCourse(course);
        // coordinates must be non-null here; setCoordinates(null) or a null argument to the
        // explicit constructors would make this throw.
        position.coordinates = (ProtocolMessages.CoordinateMessage) coordinates.createProtobufObject();

        // BTS data is optional in the message and left unset when absent.
        if (btsInfo != null) {
            position.btsInfo = (ProtocolMessages.BtsMessage) btsInfo.createProtobufObject();
        }
        return position;
    }

    /**
     * @return the coordinates
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * @param coordinates the coordinates to set
     */
    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * @return the time
     */
    public long getTime() {
        return time;
    }

    /**
     * @param time the time to set
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * @return the speed
     */
    public int getSpeed() {
        return speed;
    }

    /**
     * @param speed the speed to set
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * @return the course
     */
    public int getCourse() {
        return course;
    }

    /**
     * @param course the course to set
     */
    public void setCourse(int course) {
        this.course = course;
    }

    /**
     * @return the btsInfo
     */
    public Bts getBtsInfo() {
        return btsInfo;
    }

    /**
     * @param btsInfo the btsInfo to set
     */
    public void setBtsInfo(Bts btsInfo) {
        this.btsInfo = btsInfo;
    }

    @Override
    public String toString() {
        return "GpsPosition [coordinates=" + coordinates + ", time=" + time + ", speed=" + speed
                + ", course=" + course + ", btsInfo=" + btsInfo + "]";
    }

    public String getCSVRepresentation() {
        // Fields are joined with ", "; with no BTS info the line ends in a trailing separator,
        // e.g. the coordinates followed by ", 100, 36, 90, ".
        return coordinates.getCSVRepresentation() + ", " + time + ", " + speed + ", " + course + ", " + (btsInfo != null ? btsInfo.getCSVRepresentation() : "");
    }

}
