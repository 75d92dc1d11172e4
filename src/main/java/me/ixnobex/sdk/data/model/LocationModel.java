/*
 * Snapshot of a position: latitude, longitude, fix time, plus speed, course and accuracy truncated
 * to whole ints. It can be built from an Android Location, copied from another LocationModel, or
 * given values directly. Fields are private with no setters, so an instance never changes after
 * construction. hashCode rounds the coordinates to four decimals so nearby fixes hash alike, and
 * BeaconModel folds that hash into its own identity.
 */
package me.ixnobex.sdk.data.model;

import android.location.Location;

import app.checksum.FileLogger;

import java.util.Locale;

public class LocationModel {
    private double lat;
    private double lng;
    private long gpsTime;
    private int speed;
    private int course;
    private int accuracy;

    /**
     * Float speed, bearing and accuracy are cast to int, dropping the fraction: a speed of 3.9
     * becomes 3.
     */
    public LocationModel(Location newLoc) {
        lat = newLoc.getLatitude();
        lng = newLoc.getLongitude();
        gpsTime = newLoc.getTime();
        speed = (int) newLoc.getSpeed();
        course = (int) newLoc.getBearing();
        accuracy = (int) newLoc.getAccuracy();
    }

    public LocationModel(LocationModel location) {
        // A null source leaves every field at zero instead of failing, which yields a location at
        // 0,0 with gpsTime 0.
        if (null == location) {
            return;
        }

        lat = location.lat;
        lng = location.lng;
        gpsTime = location.gpsTime;
        speed = location.speed;
        course = location.course;
        accuracy = location.accuracy;
    }

    public LocationModel(double lat, double lng, long gpsTime, int speed, int course, int accuracy) {
        this.lat = lat;
        this.lng = lng;
        this.gpsTime = gpsTime;
        this.speed = speed;
        this.course = course;
        this.accuracy = accuracy;
    }

    /**
     * gpsTime, speed, course and accuracy stay 0.
     */
    public LocationModel(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getGpsTime() {
        return gpsTime;
    }

    public int getSpeed() {
        return speed;
    }

    public int getCourse() {
        return course;
    }

    public int getAccuracy() {
        return accuracy;
    }

    @Override
    public int hashCode() {
        // Locale.US forces '.' as the decimal separator, which Double.valueOf needs to parse the
        // text back. For example, 52.123456 formats to "52.1235" and parses to 52.1235, so fixes
        // within the same rounding step share a hash.
        String latString = String.format(Locale.US, "%.4f", lat);
        String lngString = String.format(Locale.US, "%.4f", lng);

        return Double.valueOf(latString).hashCode() + Double.valueOf(lngString).hashCode();
    }

    @Override
    public String toString() {
        return "LocationModel{" +
                ", lat=" + lat +
                ", lng=" + lng +
                ", gpsTime=" + FileLogger.formatTimestamp(gpsTime) +
                ", speed=" + speed +
                ", course=" + course +
                ", accuracy=" + accuracy +
                '}';
    }
}
