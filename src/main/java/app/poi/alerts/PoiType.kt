/*
 * Maps string names to PoiType constants by exact, case-sensitive comparison of poiName.
 */
package app.poi.alerts

enum class PoiType(val poiName: String) {

    UNKNOWN("Unknown"),

    UNDERCOVER_OTHER("UndercoverOther"),

    ACTION("Action"),

    SIGNBOARD("Signboard"),

    SERVICE_STATION_BASE("ServiceStationBase"),

    SERVICE_STATION_RECOMMENDED("ServiceStationRecommended"),

    SERVICE_STATION_PROMOTED("ServiceStationPromoted"),

    SERVICE_STATION_PROMOTED_RECOMMENDED("ServiceStationPromotedRecommended"),

    /**
     * The stored name differs from the constant's name, so lookups must pass
     * "ServiceStationPromotionPercent".
     */
    SERVICE_STATION_DISCOUNT("ServiceStationPromotionPercent"),

    RESTAURANT_BASE("RestaurantBase"),

    RESTAURANT_RECOMMENDED("RestaurantRecommended"),

    /**
     * Lookup needs the exact casing "HighWay"; "Highway" resolves to UNKNOWN.
     */
    HIGHWAY("HighWay"),

    PETROL_STATION_EVLANOR("PetrolStationEvlanor"),

    PETROL_STATION_OTHER("PetrolStationOther"),

    PETROL_STATION_ELECTRO("PetrolStationElectro"),

    PETROL_STATION_ELECTRO_PETROL("PetrolStationElectroPetrol"),

    TECHNICAL_CONTROL_STATION_BASE("TechnicalControlBase"),

    TECHNICAL_CONTROL_STATION_REGIONAL("TechnicalControlRegional");

    companion object {
        /**
         * Scans every constant in order; an unmatched name returns UNKNOWN, the same result as
         * passing "Unknown".
         */
        fun fromPoiName(name: String) = PoiType.values().firstOrNull { it.poiName == name } ?: PoiType.UNKNOWN
    }
}
