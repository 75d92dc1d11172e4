/*
 * Traffic jam map object copied from an app.map.TrafficJam, with a coordinate line as geometry
 * plus speed, delay and descriptive fields. Comparison, equality and hashing rest on the line:
 * compareTo orders by point count, then each point's latitude and longitude, then delay; equals
 * needs the same points in order and the same delay; hashCode uses the line alone.
 */
package app.layers.model;

import java.util.Arrays;

import pl.lorletix.libraries.network.model.Coordinates;

import app.map.area.index.Bounded;
import app.map.area.index.FloatRect;

public class TrafficJam implements Comparable, Bounded, app.map.TrafficInfo {
    private int speed;
    private float lengthInMeters;
    /**
     * Must hold at least one point for getBounds; every comparison and the hash read it.
     */
    private Coordinates[] line;
    private int deltaSpeedToBefore;
    private String cityName;
    private String streetName;
    private boolean repeatable;
    private boolean accident;
    private boolean roadwork;
    private int delayInSeconds;

    /**
     * Each field is copied once from the source getter on its line, even where the two names
     * differ.
     */
    public TrafficJam(app.map.TrafficJam trafficJam) {
        speed = trafficJam.getSpeed();
        lengthInMeters = trafficJam.getLength();
        line = trafficJam.getLine();
        deltaSpeedToBefore = trafficJam.getRoadType();
        cityName = trafficJam.getName();
        streetName = trafficJam.getDescription();
        repeatable = trafficJam.isJammed();
        accident = trafficJam.isSlow();
        roadwork = trafficJam.isReversed();
        delayInSeconds = trafficJam.getTravelTime();
    }

    public String getCityName() {
        return cityName;
    }

    public int getDelayInSeconds() {
        return delayInSeconds;
    }

    /**
     * Returns the same delay as getDelayInSeconds.
     */
    @Override
    public int getTravelTime() {
        return delayInSeconds;
    }

    public int getDeltaSpeedToBefore() {
        return deltaSpeedToBefore;
    }

    /**
     * Example: lines of 3 and 2 points compare as positive by length alone; with equal lengths, a
     * first point at latitude 52.1 against 52.0 is positive before any longitude or delay is
     * looked at; a non-TrafficJam argument gives 1.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof TrafficJam) {
            TrafficJam toCompare = (TrafficJam) o;
            if (toCompare.line.length == line.length) {
                for (int i = 0; i < line.length; i++) {
                    int c = Double.compare(line[i].getLatitude(), toCompare.line[i].getLatitude());
                    if (c == 0) c = Double.compare(line[i].getLongitude(), toCompare.line[i].getLongitude());
                    if (c != 0) return c;
                }
                return Integer.compare(delayInSeconds, toCompare.delayInSeconds);
            }

            return Integer.compare(line.length, toCompare.line.length);
        }
        return 1;
    }

    public float getLengthInMeters() {
        return lengthInMeters;
    }

    public Coordinates[] getLine() {
        return line;
    }

    /**
     * Accepts subclasses through instanceof; speed, length, names and flags are ignored, and lines
     * of different length are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TrafficJam) {
            TrafficJam toCompare = (TrafficJam) o;
            if (toCompare.line.length == line.length) {
                for (int i = 0; i < line.length; i++) {
                    if (!toCompare.line[i].equals(line[i])) return false;
                }
                return delayInSeconds == toCompare.delayInSeconds;
            }

            return false;
        }
        return false;
    }

    public int getSpeed() {
        return speed;
    }

    public String getStreetName() {
        return streetName;
    }

    @Override
    public FloatRect getBounds() {
        // Covers every point of the line, so the line needs at least one. Example: start
        // (52.1, 21.0) and end (52.0, 21.2) give min (52.0, 21.0) and max (52.1, 21.2).
        Coordinates start = line[0];
        double minLatitude = start.getLatitude();
        double minLongitude = start.getLongitude();
        double maxLatitude = start.getLatitude();
        double maxLongitude = start.getLongitude();
        for (Coordinates point : line) {
            minLatitude = Math.min(minLatitude, point.getLatitude());
            minLongitude = Math.min(minLongitude, point.getLongitude());
            maxLatitude = Math.max(maxLatitude, point.getLatitude());
            maxLongitude = Math.max(maxLongitude, point.getLongitude());
        }
        // Corners go latitude first, then longitude, as in AdvertPoi.
        return new FloatRect((float) minLatitude, (float) minLongitude, (float) maxLatitude, (float) maxLongitude);
    }

    public boolean isAccident() {
        return accident;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    /**
     * Jams that differ only in delay hash alike but stay unequal.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(line);
    }

    public boolean isRoadwork() {
        return roadwork;
    }

    /**
     * Prints the line's points through Arrays.toString.
     */
    @Override
    public String toString() {
        return "BoundedTrafficJam{" +
                "speed=" + speed +
                ", length_in_meter=" + lengthInMeters +
                ", line=" + Arrays.toString(line) +
                ", delta_speed_to_before=" + deltaSpeedToBefore +
                ", city_name='" + cityName + '\'' +
                ", street_name='" + streetName + '\'' +
                ", is_repeatable=" + repeatable +
                ", is_accident=" + accident +
                ", is_roadwork=" + roadwork +
                ", delayInSeconds=" + delayInSeconds +
                '}';
    }
}
