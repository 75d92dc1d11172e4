/*
 * Distinguishes YU and basic offer views; any unmatched code defaults to BASIC.
 */
package app.kiosk.mapper

enum class OfferKind(val value: Int) {
    YU(0),
    BASIC(1);

    companion object {
        fun Int.toOfferKind() = values().firstOrNull { this == it.value } ?: BASIC
    }

}
