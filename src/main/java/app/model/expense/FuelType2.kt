/*
 * Fuel types keyed by the integer code stored in fuel expense messages.
 */
package app.model.expense

enum class FuelType(
    val value: Int,
    val displayName: String
) {
    UNKNOWN(0, "Nieznany"),
    PB95(1, "PB95"),
    PB98(2, "PB98"),
    ON(3, "ON"),
    LPG(4, "LPG"),
    EV(5, "EV"),
    PB_PREMIUM(6, "PB Premium"),
    ON_PREMIUM(7, "ON Premium");

    companion object {
        @JvmStatic
        operator fun invoke(value: Int): FuelType {
            // Unmatched codes fall back to UNKNOWN instead of throwing.
            return entries.find { it.value == value } ?: UNKNOWN
        }

        @JvmStatic
        fun getValuesToDisplay(): List<FuelType> {
            // Drops UNKNOWN, code 0, from the choices shown.
            return entries.filter { it.value != 0 }
        }
    }
}
