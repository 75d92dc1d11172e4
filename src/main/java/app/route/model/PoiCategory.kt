/*
 * Enumerates point-of-interest categories as plain names, with no numeric codes.
 */
package app.route.model

enum class PoiCategory {
    UNKNOWN,
    PETROL_STATION,
    RESTAURANT,
    MOP,
    PPO,
    ELECTRO_STATION,
    ELECTRO_PETROL_STATION,
}
