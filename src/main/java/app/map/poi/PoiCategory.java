/*
 * Maps POI categories to integer codes and back; the reverse lookup scans the constants in
 * declaration order.
 */
package app.map.poi;

public enum PoiCategory {

    NORMAL_POI(1),
    SECTION_POI(2),
    ADVERTISEMENT_POI(4),
    REDBULL_POI(888),
    SIGNBOARD_INFO(889),
    CHECKPOINT_POI(890),
    NEAREST_POI(5);

    private int value;

    PoiCategory(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code with no matching constant, such as 3, falls back to NORMAL_POI instead of returning
     * null or throwing.
     */
    public static PoiCategory valueOf(int value) {
        for (PoiCategory st : PoiCategory.values()) {
            if (st.value() == value) {
                return st;
            }
        }
        return NORMAL_POI;
    }
}
