/*
 * Maps integer codes to FuelType2 constants; code 0 and any unlisted code, such as 9, give
 * UNKNOWN.
 */
package app.poi.alerts

enum class FuelType2(val value: Int) {
    UNKNOWN(0),
    EVLANOR(1),
    OTHER(2),
    ELECTRO(3),
    ELECTRO_PETROL(4);

    companion object {
        fun fromValue(value: Int): FuelType2 = FuelType2.values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
