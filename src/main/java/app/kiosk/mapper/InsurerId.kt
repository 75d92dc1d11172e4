/*
 * Identifies insurers by integer code; code 10 has no entry, so like any unlisted code it maps to
 * UNKNOWN.
 */
package app.kiosk.mapper

enum class InsurerId(val value: Int) {
    UNKNOWN(0),
    YU(1),
    GENERALI(2),
    LINK4(3),
    MTU(4),
    BENEFIA(5),
    PROAMA(6),
    AXA_DIRECT(7),
    UNIQA(8),
    TUZ(9),
    FENTADOR(11),
    YU_KILOMETERS(12);


    companion object {
        fun Int.toInsurerId() = values().find { this == it.value } ?: UNKNOWN
    }

}
