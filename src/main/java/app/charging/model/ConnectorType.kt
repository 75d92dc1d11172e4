/*
 * Lists charger connector types, each pairing a numeric code with a display label and a drawable
 * icon, and maps codes back to entries.
 */
package app.charging.model

import pl.lorletix.libraries.network.R

/**
 * fromValue scans entries in declaration order and returns the first whose value matches, so codes
 * need to stay unique.
 */
enum class ConnectorType(
    val value: Int,
    val text: String,
    val icon: Int
) {
    UNKNOWN(0, "", 0),

    CCS_SAE(1, "CCS SAE", R.drawable.ic_ccs_sae),

    WALL_EURO(2, "WALL EURO", R.drawable.ic_wall_euro),

    CHADEMO(3, "CHADEMO", R.drawable.ic_chademo),

    J_1772(4, "J 1772", R.drawable.ic_j_1772),

    TYPE_2(5, "TYPE 2", R.drawable.ic_type_2),

    TESLA(6, "TESLA", R.drawable.ic_tesla),

    TESLA_ROADSTER(7, "TESLA ROADSTER", R.drawable.ic_tesla_roadser),

    THREE_PHASE(8, "THREE PHASE", R.drawable.ic_three_phase),

    CARAVAN_MAINS_SOCKET(9, "CARAVAN MAINS", R.drawable.ic_caravan_mains),

    TYPE_3(10, "TYPE 3", R.drawable.ic_type_3),

    SUPERCHARGER(11, "SUPERCHARGER", R.drawable.ic_supercharger);

    companion object {
        // Falls back to UNKNOWN when no connector has the given value
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
