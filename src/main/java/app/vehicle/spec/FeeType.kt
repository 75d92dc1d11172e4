/*
 * Maps integer fee-type codes to constants, with UNKNOWN at -1.
 */
package app.vehicle.spec

enum class FeeType(val value: Int) {
    UNKNOWN(-1),
    LISTING_FEE(0),
    BOLDING_FEE(1),
    HIGHLIGHTING_FEE(2),
    PUTTING_ON_DEPARTMENT_PAGE(3),
    EMPHASIZING_FEE(4),
    PACKAGE_FEE(5);

    companion object {
        /**
         * An unlisted code falls back to UNKNOWN instead of throwing.
         */
        fun findByValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }

}
