/*
 * Road message categories. fromInt scans the constants and returns UNKNOWN for unmatched codes
 * such as 0 or 4, and toInt gives the stored code.
 */
package app.roadservice.model;

public enum RoadMessageCategory {
    UNKNOWN(-1), TRAFFIC_INCIDENTS(1), ROAD_WORKS(2), OTHER(3);

    private int categoryMessage;

    private RoadMessageCategory(int category) {
        this.categoryMessage = category;
    }

    public static RoadMessageCategory fromInt(int category) {
        for (RoadMessageCategory road : values()) {
            if (road.categoryMessage == category) {
                return road;
            }
        }

        return UNKNOWN;
    }

    public int toInt() {
        return this.categoryMessage;
    }
}
