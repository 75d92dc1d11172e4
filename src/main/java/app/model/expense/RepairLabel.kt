/*
 * Pairs each repair category with a stored integer code and a display name, and looks up
 * categories by their code.
 */
package app.model.expense

enum class RepairLabel(val value: Int, val displayName: String){
    UNKNOWN(0, "Nieznane"),
    ENGINE(1, "Silnik"),
    OIL(2, "Olej"),
    WINDOWS(3, "Szyby"),
    VULCANIZATION(4, "Wulkanizacja"),
    AIR_CONDITIONING(5, "Klimatyzacja"),
    ELECTRONICS(6, "Elektronika"),
    CAR_REVIEW(7, "Przegląd"),
    BRAKES(8, "Hamulce"),
    SUSPENSION(9, "Zawieszenie"),
    CLUTCH(10, "Sprzęgło"),
    EXHAUST(11, "Wydech"),
    DIAGNOSTICS(12, "Diagnostyka"),
    OTHER(13, "Inne");

    companion object{
        /**
         * Drops code 0, so UNKNOWN is never offered for display.
         */
        @JvmStatic
        fun getValuesToDisplay(): List<RepairLabel> = values().filter { it.value != 0 }

        /**
         * Lets callers write RepairLabel(code), and a code with no match gives UNKNOWN.
         */
        @JvmStatic
        operator fun invoke(value: Int): RepairLabel = values().firstOrNull { it.value == value }
            ?: UNKNOWN
    }
}
