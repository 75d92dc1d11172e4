/*
 * POI category codes. valueOf(int) scans the constants and returns UNKNOWN when nothing matches,
 * so codes 7 and 8, which no constant has, map to UNKNOWN.
 */
package app.roadservice.model;

public enum PoiCategory {

    GAS_STATION(1), HOTEL(2), RESTAURANT(3), RAILWAY_CROSSING(4), OTHER(5), CHARGING_STATION(6), DANGER(9), POPUP(10), CAR_REPAIR_SERVICE(11), GAS_CHARGING_STATION(12), AUTO_CONSIGNMENT_DEALER(13), TOLL_GATE(14), UNKNOWN(666);

    private int value;

    PoiCategory(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static PoiCategory valueOf(int value) {
        for (PoiCategory category : PoiCategory.values()) {
            if (category.value() == value) {
                return category;
            }
        }
        return UNKNOWN;
    }
}
