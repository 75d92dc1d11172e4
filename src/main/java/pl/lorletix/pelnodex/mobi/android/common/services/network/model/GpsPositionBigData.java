/*
 * Holds a position for analytics as coordinates, a time in seconds, and a speed and course where
 * -1 means unknown. It is built from an ObdProtos.PositionMessage, an ILocation or explicit
 * values. createProtobufObject turns it back into a PositionMessage whose coordinates are
 * converted for the ANALYTICS_REQUEST_MESSAGE group. Speed and course are written to the message
 * only when not negative, so -1 leaves them unset.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.proto.nano.ObdProtos;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageGroup;
import app.device.Clock2;

public class GpsPositionBigData implements Serializable {

    private static final long serialVersionUID = 1650219073802449559L;

    private Coordinates coordinates = new Coordinates();
    private long time;
    /**
     * -1 marks an unknown value that createProtobufObject omits; constructors that don't set speed
     * or course keep it.
     */
    private int speed = -1;
    private int course = -1;

    public GpsPositionBigData() {
        // Server time in whole seconds, with coordinates of -1, -1 instead of zeros.
        this.time = Clock2.getServerTime() / 1000;
        coordinates = new Coordinates(-1d, -1d);
    }

    public GpsPositionBigData(ObdProtos.PositionMessage position) {
        coordinates = new Coordinates(position.coordinates);
        this.time = position.time;
        // Any negative speed or course in the message is normalised to -1, e.g. -5 becomes -1
        // while 0 stays 0.
        this.speed = (position.getSpeed() >= 0) ? position.getSpeed() : -1;
        this.course = (position.getCourse() >= 0) ? position.getCourse() : -1;
    }

    public GpsPositionBigData(ILocation location) {
        // A null location leaves the default coordinates, time 0, and speed and course at -1.
        if (location == null) {
            return;
        }

        this.coordinates = new Coordinates(location);
        // Multiplied by 3.6 and truncated toward zero, so 10 becomes 36.
        this.speed = (int) (location.getSpeed() * 3.6f);
        this.course = (int) (location.getBearing());
        this.time = Clock2.getServerTime() / 1000;
    }

    public GpsPositionBigData(Coordinates coordinates, long time) {
        this.coordinates = coordinates;
        this.time = time;
    }

    public GpsPositionBigData(Coordinates coordinates) {
        // Uses the device clock, unlike the ILocation and empty constructors, which use Clock2
        // server time.
        this(coordinates, System.currentTimeMillis() / 1000);
    }

    public GpsPositionBigData(Coordinates coordinates, int speed, int course) {
        // Chained first so the time is set before speed and course replace their -1 defaults.
        this(coordinates, System.currentTimeMillis() / 1000);
        this.speed = speed;
        this.course = course;
    }


    /**
     * Creates protobuf object from this instance
     */
    public MessageNano createProtobufObject() {
        ObdProtos.PositionMessage position = new ObdProtos.PositionMessage();
        position.time = time;
        // 0 is a real value and is written; only negatives are skipped.
        if (speed >= 0) {
            position.setSpeed(speed);
        }
        if (course >= 0) {
            position.setCourse(course);
        }

        // coordinates must be non-null here, and the cast relies on the analytics group producing
        // a PositionCoordinates.
        position.coordinates = (ObdProtos.PositionCoordinates) coordinates.createProtobufObject(MessageGroup.ANALYTICS_REQUEST_MESSAGE);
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
