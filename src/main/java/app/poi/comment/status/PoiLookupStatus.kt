/*
 * Maps integer lookup result codes to constants, with UNKNOWN for any code not listed.
 */
package app.poi.comment.status

enum class PoiLookupStatus(val value: Int) {

    UNKNOWN(-1), OK(0), INCORRECT_ID(1);

    companion object {

        /**
         * Returns the first match in declaration order; 1 gives INCORRECT_ID, 2 gives UNKNOWN.
         */
        fun fromValue(value: Int): PoiLookupStatus {
            values().forEach {
                status ->
                if (status.value == value) {
                    return status
                }
            }
            return UNKNOWN
        }
    }
}
