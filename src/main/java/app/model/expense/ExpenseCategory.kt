/*
 * Enumerates expense categories with integer codes, turns a code back into a category, and gives
 * an ordered list of the categories used for charts.
 */
package app.model.expense

enum class ExpenseCategory(val value: Int)  {
    UNKNOWN(0),
    INSURANCE(1),
    FUEL(2),
    REPAIRS(3),
    ACCESSORIES(4),
    OTHER(5);

    companion object {
        // Unmatched values fall back to UNKNOWN
        @JvmStatic
        operator fun invoke(value: Int): ExpenseCategory {
            for (s in values()) {
                if (s.value == value) {
                    return s
                }
            }
            return UNKNOWN
        }

        /**
         * Being a getter, it builds a new list on each access, leaves out UNKNOWN and puts REPAIRS
         * first.
         */
        val chartCategories: List<ExpenseCategory>
            get() = listOf(REPAIRS, FUEL, INSURANCE, ACCESSORIES, OTHER)
    }
}
