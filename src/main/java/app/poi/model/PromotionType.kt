/*
 * Promotion kinds; fromValue falls back to NONE for unknown numbers.
 */
package app.poi.model

enum class PromotionType(val value: Int) {
    NONE(0),
    PELNODEX_RECOMMENDATION(1),
    PROMOTED(2),
    PROMOTED_DISCOUNT(3);

    companion object {
        /**
         * Keeps declaration order and drops unknowns: [3, 9, 1] gives PELNODEX_RECOMMENDATION,
         * PROMOTED_DISCOUNT.
         */
        fun filterByValues(value: List<Int>) = values().filter { value.contains(it.value) }

        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: NONE
    }
}
