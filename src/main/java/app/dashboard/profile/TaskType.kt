/*
 * Enumerates task kinds with numeric codes that leave gaps, and resolves a code back to its kind.
 */
package app.dashboard.profile

enum class TaskType(val value: Long) {
    UNKNOWN(0),
    ADD_CAR(1),
    OC_CALCULATION(2),
    CAR_INSPECTION(3),
    CAR_INSURANCE(4),
    ADD_ALNOZA(5),
    CREATE_ACCOUNT(6),
    RECOMMENDATION(7),
    FIRST_AID_COURSE(15),
    SECTION_FINISH(16),
    KILOMETERS_PROMOTION(18),
    SAFE_PASSAGE(19),
    LAPKI_NA_KIEROWNICE_QUESTIONNAIRE(20),
    EVLANOR_SCHOOL(3000);

    /**
     * This valueOf takes a Long, so it sits beside the generated valueOf(String), which throws on
     * an unknown name instead of defaulting.
     */
    companion object {
        // Unmatched values fall back to UNKNOWN
        @JvmStatic
        fun valueOf(type: Long): TaskType {
            // Scans every constant in turn, so 3000 yields EVLANOR_SCHOOL, while gap codes such as
            // 8 or 17 reach the final return.
            for (v in values()) {
                if (v.value == type) {
                    return v
                }
            }
            return UNKNOWN
        }
    }
}
