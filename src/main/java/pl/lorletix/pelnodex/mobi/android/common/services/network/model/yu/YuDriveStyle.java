/*
 * Serializable holder of one drive-style record: a distance, a style code, a date stored as a
 * long, and day-drive and city-drive percentages. The constructor sets all five together, and
 * plain setters change them.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.yu;

import java.io.Serializable;

public class YuDriveStyle implements Serializable {

    private int distance;

    private int style;

    /**
     * These zero initializers run before the constructor body, and the only constructor overwrites
     * them, so they are never seen.
     */
    private long date = 0;

    private int dayDrivePercent = 0;

    private int cityDrivePercent = 0;

    /**
     * No range check is made: the distance and percentages are stored as given, including
     * negatives or values above 100.
     */
    public YuDriveStyle(int distance, int style, long date, int dayDrivePercent, int cityDrivePercent) {
        this.distance = distance;
        this.style = style;
        this.date = date;
        this.dayDrivePercent = dayDrivePercent;
        this.cityDrivePercent = cityDrivePercent;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDayDrivePercent() {
        return dayDrivePercent;
    }

    public void setDayDrivePercent(int dayDrivePercent) {
        this.dayDrivePercent = dayDrivePercent;
    }

    public int getCityDrivePercent() {
        return cityDrivePercent;
    }

    public void setCityDrivePercent(int cityDrivePercent) {
        this.cityDrivePercent = cityDrivePercent;
    }

}
