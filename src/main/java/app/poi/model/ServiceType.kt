/*
 * Service kinds, each paired with a string resource id for its label; fromValue maps unknown
 * numbers to UNKNOWN, whose resId is -1.
 */
package app.poi.model

import pl.lorletix.libraries.network.R

enum class ServiceType (
    val value: Int,
    val resId: Int
) {
    UNKNOWN(-1, -1),
    LPG_SERVICE(1, R.string.lpg),
    TYRE_SERVICE(2, R.string.vulcanization),
    ROADSIDE_ASSISTANCE(3, R.string.road_assisstance),
    CAR_ELECTRONIC(4, R.string.electricity),
    TECHNICAL_MAINTENANCE(5, R.string.technical_maintenance),
    DOOR_TO_DOOR(6, R.string.door_to_door),
    PROMOTED_DISCOUNT_5(7, R.string.promotion_5_percent),
    PROMOTED_DISCOUNT_10(8, R.string.promotion_10_percent),
    PROMOTED_DISCOUNT_ALL(9, R.string.promotion_all),

    /**
     * Values 101 to 105 reuse the labels of 3, 5, 7, 8 and 9, so resId alone does not identify the
     * type.
     */
    ROADSIDE_ASSISTANCE_TOP3(101, R.string.road_assisstance),
    TECHNICAL_MAINTENANCE_TOP3(102, R.string.technical_maintenance),
    PROMOTED_WORKSHOP_WITH_DISCOUNT_5_VIEW(103, R.string.promotion_5_percent),
    PROMOTED_WORKSHOP_WITH_DISCOUNT_10_VIEW(104, R.string.promotion_10_percent),
    PROMOTED_WORKSHOP_WITH_DISCOUNT_ALL_VIEW(105, R.string.promotion_all);

    companion object {
        /**
         * Linear scan by value; for example, 0 or 10 gives UNKNOWN.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
