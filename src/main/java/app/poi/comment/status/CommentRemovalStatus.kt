/*
 * Maps integer comment-removal result codes to constants, with UNKNOWN for any code not listed.
 */
package app.poi.comment.status

enum class CommentRemovalStatus(val value: Int) {

    UNKNOWN(-1), OK(0), INCORRECT_POI_ID(1), COMMENT_DOESNT_EXISTS(2);

    companion object {

        /**
         * Scans in declaration order and returns the first match; 2 gives COMMENT_DOESNT_EXISTS, 5
         * gives UNKNOWN.
         */
        fun fromValue(value: Int): CommentRemovalStatus {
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
