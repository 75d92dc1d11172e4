/*
 * Maps integer comment validation codes to constants, with UNKOWN for any code not listed.
 */
package app.poi.comment.status

enum class CommentValidationStatus(val value: Int) {

    UNKOWN(-1), OK(0), INCORRECT_POI_ID(1), INCORRECT_FORMAT(2), SIZE_OVERCROSSED(3);

    companion object {

        /**
         * Scans in declaration order and returns the first match; 3 gives SIZE_OVERCROSSED, 4
         * gives UNKOWN.
         */
        fun fromValue(value: Int): CommentValidationStatus {
            values().forEach {
                status ->
                if (status.value == value) {
                    return status
                }
            }
            return UNKOWN
        }
    }
}
