/*
 * Pairs a year with a display caption and works out how many years have passed since it. The
 * instance getYearDiff measures against the server time from Clock2 and returns NOT_AVAILABLE for
 * a non-positive year. The static variant uses the device clock and returns a non-positive year
 * unchanged.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.cardetails;

import java.util.Calendar;

import app.device.Clock2;

public class DrivingLicenseYear {
    public static final int NOT_AVAILABLE = -1;
    public static final int UNKNOWN = -666;
    public static final int MIN_YEAR = 1950;

    private int year;
    private String caption;

    public DrivingLicenseYear(final int year) {
        this.year = year;
        caption = String.valueOf(year);
    }

    public String getCaption() {
        return caption;
    }

    public int getYear() {
        return year;
    }

    public DrivingLicenseYear(final int year, final String caption) {
        this.year = year;
        this.caption = caption;
    }

    @Override
    public String toString() {
        return caption;
    }

    public int getYearDiff() {
        final int diff;
        final Calendar now = Calendar.getInstance();
        now.setTimeInMillis(Clock2.getServerTime());
        if (getYear() > 0) {
            diff = now.get(Calendar.YEAR) - getYear();
        } else {
            diff = NOT_AVAILABLE;
        }
        return diff;
    }

    public static int getYearDiff(final DrivingLicenseYear diffYear) {
        int diff = diffYear.getYear();
        final Calendar now = Calendar.getInstance();
        if (diffYear.getYear() > 0) {
            diff = now.get(Calendar.YEAR) - diffYear.getYear();
        }

        return diff;
    }
}
