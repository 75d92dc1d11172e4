/*
 * POI list kinds numbered 0 to 2, exposed through value() only.
 */
package app.roadservice.model;

public enum PoiListType {
    STANDARD_POIS(0), UNDERCOVERS(1), SECTION(2);

    private final int value;

    private PoiListType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
