/*
 * Numeric feature identifiers with two equivalent lookups, the instance method fromInt and the
 * static valueOf. Both scan the constants and fall back to UNKNOWN.
 */
package app.roadservice.model;

public enum FeatureId {

    PARKING_PRICES_CLICK(1), PARKING_PAYMENT_CLICK(2), DASHBOARD_CLOSE(3), REC_ON_A_MAP_CLICK(
            4), BTS_INFO(5), DVR_SHARE_CLICK(6), OSM_BETA_TESTER_CLICK(7), DVR_REC_CLICK(
            8), CAR_SCAN_CLICK(9), SECTION_POI(10), ERROR(
            11), GAMIFICATION(12), GEOCODE_SELECTION(13), ACTION_POI(14), BENEFIA(
            15), BLUETOOTH_NAME(16), OBD(18), BLUETOOTH_ACTIVE(
            19), INSTALLED_APPS(20), HESTIA_ACCEPTED(21), UNKNOWN(-1);

    /**
     * Value compared by both lookups and returned by toInt.
     */
    private int featureId;

    private FeatureId(int type) {
        this.featureId = type;
    }

    /**
     * Ignores the receiver, so any constant gives the same answer as valueOf.
     */
    public FeatureId fromInt(int type) {
        for (FeatureId feature : FeatureId.values()) {
            if (feature.featureId == type) {
                return feature;
            }
        }
        return UNKNOWN;
    }

    public int toInt() {
        return featureId;
    }

    /**
     * No constant has 17, so valueOf(17) returns UNKNOWN, as does valueOf(-1).
     */
    public static FeatureId valueOf(final int value) {
        for (FeatureId feature : FeatureId.values()) {
            if (feature.featureId == value) {
                return feature;
            }
        }
        return UNKNOWN;
    }
}
