/*
 * Lists the fuel kinds, with the unknown value declared first.
 */
package app.model.task.invoice

enum class FuelType2 {
    UNKNOWN_FUEL_TYPE,
    PETROL,
    DIESEL,
    LPG,
    HYBRID,
}
