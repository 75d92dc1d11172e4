/*
 * Nearest-POI kinds with numeric values, plus a BUNDLE_NAME key string; no reverse lookup exists.
 */
package app.roadservice.model;

public enum NearestPoiType {

    PETROL_STATION(1), RESTAURANT(2);

    public static final String BUNDLE_NAME = "nearest_poi_type";

    private int value;

    private NearestPoiType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
