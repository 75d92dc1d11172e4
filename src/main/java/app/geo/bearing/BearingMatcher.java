/*
 * Decides whether a location's heading runs along any given segment, in either direction, within
 * 25 degrees. isHeadingAlongSegments takes each segment's forward and reverse bearing and tests
 * both through isAngleWithin.
 */
package app.geo.bearing;

import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;

import app.log2.AppLogger;

public class BearingMatcher {

    private static final int MAX_BEARING_DIFF = 25;

    /**
     * Returns true on the first segment that matches either way; an empty list yields false.
     */
    public static boolean isHeadingAlongSegments(ILocation myLoc, List<SegmentBearing> polygonSegment) {
        AppLogger.logDebug("BEARING: 0 " + myLoc.getBearing());
        for (SegmentBearing segment : polygonSegment) {
            float bearing = segment.getBearing();
            float reverseBearing = segment.getReverseBearing();
            AppLogger.logDebug("BEARING: 1 " + bearing);
            AppLogger.logDebug("BEARING: 2 " + reverseBearing);
            if(isAngleWithin(myLoc.getBearing(), bearing, MAX_BEARING_DIFF)) {
                return true;
            }
            if (isAngleWithin(myLoc.getBearing(), reverseBearing, MAX_BEARING_DIFF)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAngleWithin(double course1, double course2, int i) {
        int maxDiff = i;
        // The gap is taken modulo 360 and folded to at most 180 below. Example: 350 and 10 give
        // 340, folded to 20, which passes; the int cast drops fractions, so a gap of 25.9 counts
        // as 25.
        int diff = (int) (Math.abs(course2 - course1) % 360);
        if (diff > 180) {
            diff = 360 - diff;
        }
        if (diff <= maxDiff) {
            return true;
        } else {
            return false;
        }
    }
}
