/*
 * Static checks and an ordering for SectionPoiData. Both bearing checks accept values strictly
 * between 120 and 240, so 120 and 240 themselves fail. PoiComparator sorts ascending by
 * distanceToStart, nearest start first.
 */
package app.poi.filter;

import java.util.Comparator;

import app.poi2.SectionPoiData;

public class PoiFilters {

    public static boolean isBearingInRange(SectionPoiData poi) {
        return poi.getCourse() < 240 && poi.getCourse() > 120;
    }

    public static boolean isStartBearingInRange(SectionPoiData poi) {
        return poi.getStartBearing() < 240 && poi.getStartBearing() > 120;
    }

    public static class PoiComparator implements Comparator<SectionPoiData> {
        @Override
        public int compare(SectionPoiData poi1, SectionPoiData poi2) {
            if (poi1.getDistanceToStart() < poi2.getDistanceToStart())
                return -1;
            else if (poi1.getDistanceToStart() > poi2.getDistanceToStart())
                return +1;
            return 0;
        }
    }

}
