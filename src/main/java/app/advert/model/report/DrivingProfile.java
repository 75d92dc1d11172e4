/*
 * Holds one driving profile as plain mutable values: a distance, a style code, a date stored as a
 * long, and two percentage shares for day driving and city driving. The class only stores and
 * returns what it is given, and nothing checks that the percentages stay within 0 to 100 or
 * relates them to each other.
 */
package app.advert.model.report;

import java.io.Serializable;

public class DrivingProfile implements Serializable {

    private int distance;
    private int style;
    private long date = 0;
    private int dayDrivePercent = 0;
    private int cityDrivePercent = 0;


    /**
     * The only constructor, so every field, including date and both percentages, is set from the
     * arguments.
     */
    public DrivingProfile(int distance, int style, long date, int dayDrivePercent, int cityDrivePercent){
        this.distance = distance;
        this.style = style;
        this.date = date;
        this.dayDrivePercent = dayDrivePercent;
        this.cityDrivePercent = cityDrivePercent;
    }

    public int getCityDrivePercent() {
        return cityDrivePercent;
    }

    public long getDate() {
        return date;
    }

    public int getDayDrivePercent() {
        return dayDrivePercent;
    }


    public int getDistance() {
        return distance;
    }

    public int getStyle() {
        return style;
    }

    public void setCityDrivePercent(int cityDrivePercent) {
        this.cityDrivePercent = cityDrivePercent;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDayDrivePercent(int dayDrivePercent) {
        this.dayDrivePercent = dayDrivePercent;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
