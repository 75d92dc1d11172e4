/*
 * Insurance cover labels keyed by the integer codes stored in an insurance record's statusCodes.
 */
package app.model.expense

enum class InsuranceExpenseLabel(
        val value: Int,
        val displayName: String
) {
UNKNOWN(0, "Nieznany"),
NNW(1, "NNW"),
ASSISTANCE(2, "Assistance"),
MINI_AC(3, "Mini AC"),
AC(4, "AC");

companion object {
        @JvmStatic
        operator fun invoke(value: Int): InsuranceExpenseLabel {
                // Unmatched codes map to UNKNOWN.
                return entries.find { it.value == value } ?: UNKNOWN
        }

        @JvmStatic
        fun getValuesToDisplay(): List<InsuranceExpenseLabel> {
                // Omits UNKNOWN, code 0, from display lists.
                return entries.filter { it.value != 0 }
        }
}
}
