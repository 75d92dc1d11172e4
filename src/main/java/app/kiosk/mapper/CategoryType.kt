/*
 * Maps an integer code to a category type; any unmatched code becomes OC_CATEGORY.
 */
package app.kiosk.mapper

enum class CategoryType(val value: Int) {
    OC_CATEGORY(0),
    AC_CATEGORY(1),
    AC_MINI_CATEGORY(2);

    companion object {
        fun Int.toCategoryType() = values().find { this == it.value } ?: OC_CATEGORY
    }

}
