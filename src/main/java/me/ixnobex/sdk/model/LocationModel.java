/*
 * Location snapshot of latitude, longitude, fix time, speed, course and accuracy. It can be built
 * from raw values, from an Android Location or from another LocationModel, and speed, course and
 * accuracy are stored as whole numbers. hashCode looks only at the coordinates, rounded to four
 * decimals.
 */
package me.ixnobex.sdk.model;

import android.location.Location;

import java.util.Locale;

import u2.LogFileUtils;

public class LocationModel {
    private double lat;
    private double lng;
    private long gpsTime;
    private int speed;
    private int course;
    private int accuracy;

    public LocationModel(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }


    /**
     * The casts truncate the float speed, bearing and accuracy. For example, an accuracy of 12.9 m
     * is stored as 12.
     */
    public LocationModel(Location location) {
        this.lat = location.getLatitude();
        this.lng = location.getLongitude();
        this.gpsTime = location.getTime();
        this.speed = (int)location.getSpeed();
        this.course = (int)location.getBearing();
        this.accuracy = (int)location.getAccuracy();
    }



    public LocationModel(double lat, double lng, long gpsTime, int speed, int course, int accuracy) {
        super();
        this.lat = lat;
        this.lng = lng;
        this.gpsTime = gpsTime;
        this.speed = speed;
        this.course = course;
        this.accuracy = accuracy;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public int getCourse() {
        return course;
    }

    public long getGpsTime() {
        return gpsTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getSpeed() {
        return speed;
    }


    @Override
    public int hashCode() {
        // Locale.US guarantees a dot as the decimal separator, so Double.valueOf can parse the
        // text; a locale that uses a comma would make it throw. For example, 52.123456 becomes
        // 52.1235, so coordinates that round to the same values share a hash.
        String lat1 = String.format(Locale.US, "%.4f", lat);
        String lng1 = String.format(Locale.US, "%.4f", lng);

        double lat = Double.valueOf(lat1);
        double lng = Double.valueOf(lng1);
        // The two rounded hashes are added together, so swapping lat and lng gives the same value.
        return Double.valueOf(lat).hashCode() + Double.valueOf(lng).hashCode();
    }

    @Override
    public String toString() {
        return "LocationModel{" +
                ", lat=" + lat +
                ", lng=" + lng +
                ", gpsTime=" + LogFileUtils.formatTime(gpsTime) +
                ", speed=" + speed +
                ", course=" + course +
                ", accuracy=" + accuracy +
                '}';
    }

    /**
     * A null source leaves every field at zero.
     */
    public LocationModel(LocationModel location) {
        if (null == location) {
            return;
        }

        this.lat = location.lat;
        this.lng = location.lng;
        this.gpsTime = location.gpsTime;
        this.speed = location.speed;
        this.course = location.course;
        this.accuracy = location.accuracy;
    }
}
